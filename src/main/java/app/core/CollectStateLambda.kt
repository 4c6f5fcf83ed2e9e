/*
 * Projects the settings preferences flow through ProjectedFlow kind 1, drops consecutive repeats,
 * and maps each value through LabelFetchLambda kind 0, whose emissions go to a StartupCollector of
 * kind 0.
 */
package app.core

import app.dispatch.ProjectedFlow
import app.settings.SettingsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class CollectStateLambda(
    private val owner: StartupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = (owner.dataSource as SettingsSource).preferences
        // transformLatest cancels the running label fetch when a new distinct value arrives, so
        // only labels for the latest projected value reach the collector.
        val mapped = ProjectedFlow(flow, 1).distinctUntilChanged().transformLatest(LabelFetchLambda(owner, 0))
        mapped.collect(StartupCollector(owner, 0))
    }
}
