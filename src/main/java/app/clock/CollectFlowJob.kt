/*
 * Feeds each distinct step from the owner's store into a StepDispatcher, adding Stop once the
 * owner reports finished.
 */
package app.clock

import app.dispatch.StepDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.transformLatest

class CollectFlowJob(private val owner: TaskState) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke() {
        owner.store.state
            .distinctUntilChangedBy { it.step }
            .transformLatest { state ->
                emit(state.step)
                // Read after the step is emitted, so Stop always follows that step.
                if (owner.finished) emit(Stop)
            }
            .collect(StepDispatcher(owner = owner))
    }
}
