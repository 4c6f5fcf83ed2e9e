// Stand-in for the coroutine body a UI node launches in its own scope: runs the node's work there.
package launching

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class LaunchTask(val node: LaunchingNode, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        node.work.startCoroutineUninterceptedOrReturn(scope, continuation)
}
