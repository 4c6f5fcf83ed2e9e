package app.core

import app.select.KeySelector
import app.settings.SettingsSource
import kotlinx.coroutines.CoroutineScope

class CollectJobLambda(
    private val owner: StartupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = ((owner.dataSource as SettingsSource).preferences)
        val job = S4.m_2.j(flow, KeySelector(19, 0))
        // collect suspends until the flow completes or the calling scope is cancelled.
        job.collect(StartupCollector(owner, 1))
    }
}
