package app.dispatch

import app.action.ActionHolder
import app.clock.TaskState
import kotlinx.coroutines.flow.FlowCollector

/** Collector of observed values: kind 0 for a timer task's steps, kind 1 for an ActionHolder. */
class StepDispatcher(private val kind: Int, private val arg: Any?) : FlowCollector<Any?> {
    constructor(owner: TaskState) : this(0, owner)

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (arg as ActionHolder).handle(value)
            else -> (arg as TaskState).onStep(value)
        }
    }
}
