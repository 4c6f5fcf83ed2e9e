// Stand-in for the UI toolkit's node helpers invalidateDraw / invalidateMeasurement /
// invalidateSemantics (recorded on the node) and findNearestAncestor.
package node

import modifiernodes.ModifierNode

object NodeHelper {
    fun invalidateDraw(node: ModifierNode) {
        node.drawRequests++
    }

    fun invalidateMeasurement(node: ModifierNode) {
        node.measureRequests++
    }

    fun invalidateSemantics(node: ModifierNode) {
        node.semanticsRequests++
    }

    /** The closest attached ancestor of the same kind (same traversal key), or null. */
    fun <T> findNearestAncestor(node: T): Any? where T : ModifierNode, T : TraversalNode {
        var current = node.parent
        while (current != null) {
            if (current.isAttached && (current as? TraversalNode)?.traverseKey == node.traverseKey) return current
            current = current.parent
        }
        return null
    }
}
