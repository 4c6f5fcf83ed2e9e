package app.dispatch

import app.action.ActionHolder
import app.clock.TaskState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collector of observed values: kind 0 for a timer task's steps, kind 1 for an ActionHolder. */
class StepDispatcher(private val kind: Int, private val arg: Any?) : FlowCollector<Any?> {
    constructor(owner: TaskState) : this(0, owner)

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (arg as ActionHolder).handle(value)
            // The work a step starts ends when the next step comes.
            else -> (arg as TaskState).run {
                work?.cancelAndJoin()
                work = CoroutineScope(currentCoroutineContext()).launch(start = CoroutineStart.UNDISPATCHED) { onStep(value) }
            }
        }
    }
}
