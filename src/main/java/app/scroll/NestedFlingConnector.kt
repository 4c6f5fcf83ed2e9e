/*
 * Routes fling velocities from a nested-scroll node to the nearest NestedScrollNode ancestor,
 * reached through NodeHelper.findNearestAncestor. The post-fling dispatch falls back to
 * lastKnownParent when no attached ancestor is found. Pre-fling has no such fallback and returns a
 * zero velocity. Results come back as packed Long values wrapped in VelocityValue. The coroutine
 * scope is read through scopeProvider, which by default returns this object's scope field.
 */
package app.scroll

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import node.NodeHelper
import units.VelocityValue

class NestedFlingConnector {
    var node: NestedScrollNode? = null
    var lastKnownParent: NestedScrollNode? = null
    var scope: CoroutineScope? = null
    /**
     * The default provider is ActionLambda kind 0, which reads scope from this connector.
     */
    var scopeProvider: Lambda<Any?> = ActionLambda(0, this)

    /**
     * Velocity is zero when neither an attached ancestor nor lastKnownParent exists.
     */
    suspend fun dispatchPostFling(consumed: Long, available: Long): VelocityValue {
        val node = this.node
        // An ancestor is looked up only while node is set and attached.
        val parent = if (node != null && node.isAttached) NodeHelper.findNearestAncestor(node) as NestedScrollNode? else null
        var result = 0L
        if (parent == null) {
            // Fall back to the last parent seen while attached.
            val lastKnownParent = this.lastKnownParent
            if (lastKnownParent != null) {
                result = lastKnownParent.onPostFling(consumed, available).packedValue
            }
        } else {
            val current = this.node
            var ancestor: NestedScrollNode? = null
            if (current != null && current.isAttached) {
                ancestor = NodeHelper.findNearestAncestor(current) as NestedScrollNode?
            }
            result = if (ancestor == null) {
                0L
            } else {
                ancestor.onPostFling(consumed, available).packedValue
            }
        }
        return VelocityValue(result)
    }

    suspend fun dispatchPreFling(available: Long): VelocityValue {
        val node = this.node
        var parent: NestedScrollNode? = null
        if (node != null && node.isAttached) {
            parent = NodeHelper.findNearestAncestor(node) as NestedScrollNode?
        }
        // With no attached ancestor, 0 is reported as the velocity.
        return if (parent == null) {
            VelocityValue(0L)
        } else {
            VelocityValue(parent.onPreFling(available).packedValue)
        }
    }

    /**
     * Throws when the provider returns null, for example while scope has not been set.
     */
    fun coroutineScope(): CoroutineScope =
        (scopeProvider as Function0<*>).invoke() as CoroutineScope?
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
