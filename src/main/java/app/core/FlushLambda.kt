package app.core

import app.dispatch.ProjectedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

class FlushLambda(
    private val owner: ScopeHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.stateFlow
        // transformLatest cancels the running ResetObserveCoroutine whenever the projected state
        // emits a newer value.
        val flow = S4.m_2.k(ProjectedFlow(state, 3)).transformLatest(ResetObserveCoroutine(owner, 1))
        flow.collect(ScopeCollector(owner, 1))
    }
}
