/*
 * Suspending action that updates the owner's data source with a ConfigCopier of kind 1 built from
 * the given config holder.
 */
package app.core

import app.settings.ConfigHolder
import kotlinx.coroutines.CoroutineScope

class SetupQueueLambda(
    private val owner: ScopeHolder,
    private val source: ConfigHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = owner.dataSource
        dataSource.update(ConfigCopier(source, 1))
    }
}
