/*
 * Watches the owner's state flow through projection 3, skips repeated values, and for each new
 * value restarts ResetObserveCoroutine kind 1, whose output ScopeCollector kind 1 collects.
 */
package app.core

import app.dispatch.ProjectedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class FlushLambda(
    private val owner: ScopeHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.stateFlow
        val flow = ProjectedFlow(state, 3).distinctUntilChanged().transformLatest(ResetObserveCoroutine(owner, 1))
        // collect suspends for as long as upstream keeps emitting, and cancelling the launching
        // scope ends it.
        flow.collect(ScopeCollector(owner, 1))
    }
}
