/*
 * Observes the SuspendDispatcher stream built from Transform kind 1 over the action holder and
 * hands every emission to a StepDispatcher of kind 1 for the same holder.
 */
package app.core

import app.action.ActionHolder
import app.coroutine.SuspendDispatcher
import app.coroutine.observe
import app.dispatch.StepDispatcher
import app.core.Transform
import kotlinx.coroutines.CoroutineScope

class ListenLambda(
    private val label: ActionHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = SuspendDispatcher.observe(Transform(1, label))
        flow.collect(StepDispatcher(1, label))
    }
}
