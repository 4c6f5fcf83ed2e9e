// Stand-in for the UI toolkit's nested scroll node: passes fling velocities to its connection and to
// the nearest nested scroll ancestor. preFling/postFling are the connection's part (none by default).
package app.scroll

import modifiernodes.ModifierNode
import node.NodeHelper
import node.TraversalNode
import units.VelocityValue

open class NestedScrollNode : ModifierNode(), TraversalNode {
    override val traverseKey: Any get() = NestedScrollNode::class

    open suspend fun preFling(available: VelocityValue) = VelocityValue.Zero

    open suspend fun postFling(consumed: VelocityValue, available: VelocityValue) = VelocityValue.Zero

    private val parentNode: NestedScrollNode?
        get() = if (isAttached) NodeHelper.findNearestAncestor(this) as NestedScrollNode? else null

    fun nestedScope(): Any? = parentNode?.nestedScope() ?: coroutineScope()

    suspend fun onPreFling(available: Long): VelocityValue {
        val parentConsumed = parentNode?.onPreFling(available) ?: VelocityValue.Zero
        return parentConsumed + preFling(VelocityValue(available) - parentConsumed)
    }

    suspend fun onPostFling(consumed: Long, available: Long): VelocityValue {
        val selfConsumed = postFling(VelocityValue(consumed), VelocityValue(available))
        val parentConsumed = parentNode?.onPostFling(
            (VelocityValue(consumed) + selfConsumed).packedValue,
            (VelocityValue(available) - selfConsumed).packedValue,
        ) ?: VelocityValue.Zero
        return selfConsumed + parentConsumed
    }
}
