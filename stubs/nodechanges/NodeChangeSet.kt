// Stand-in for the UI toolkit's modifier-local manager: queued inserted/removed modifier locals.
package nodechanges

import modifiernodes.ModifierNode
import node.CompatNode
import vectors.MutableVector

/** A modifier-local key. */
class NodeChange

class NodeChangeSet {
    // insertedNodes holds LayoutNodes, removedNodes CompatNodes; keys pair with them by index.
    val insertedNodes = MutableVector<Any?>()
    val insertedKeys = MutableVector<NodeChange>()
    val removedNodes = MutableVector<Any?>()
    val removedKeys = MutableVector<NodeChange>()
    var isUpdateScheduled = false

    companion object {
        /** Adds every attached consumer of [key] from [node] down its node chain. */
        @JvmStatic
        fun collectConsumers(node: ModifierNode, key: NodeChange, consumers: HashSet<CompatNode>) {
            var current: ModifierNode? = node
            while (current != null) {
                if (current is CompatNode && current.isAttached && key in current.readKeys) consumers.add(current)
                current = current.child
            }
        }
    }
}
