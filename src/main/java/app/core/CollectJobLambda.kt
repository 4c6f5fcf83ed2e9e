/*
 * Suspending action that collects the preferences flow of the owner's settings source and hands
 * each value that passes the key filter to a StartupCollector of kind 1.
 */
package app.core

import app.select.KeySelector
import app.settings.SettingsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

class CollectJobLambda(
    private val owner: StartupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless the data source is a SettingsSource.
        val flow = ((owner.dataSource as SettingsSource).preferences)
        // A value is dropped when its KeySelector(19, 0) key equals the key of the previous value.
        val job = flow.distinctUntilChangedBy(KeySelector(19, 0))
        job.collect(StartupCollector(owner, 1))
    }
}
