// Stand-in for the UI toolkit's LayoutNode: children, the head of its modifier node chain, the
// measure/lookahead delegates and the remeasure request flag.
package node

import modifiernodes.ModifierNode
import vectors.LayoutNodeStore
import vectors.MutableVector

class LayoutNode {
    val childVector = MutableVector<LayoutNode>()
    val nodes = Nodes()
    val layoutState = LayoutState()
    private var remeasureRequested = false

    class Nodes {
        var head = ModifierNode()
    }

    class Delegate {
        var childDelegatesDirty = false
    }

    class LayoutState {
        val measureDelegate = Delegate()
        var lookaheadDelegate: Delegate? = null
    }

    fun children(): List<LayoutNode> = LayoutNodeStore(childVector)

    fun isRemeasureRequested() = remeasureRequested

    companion object {
        @JvmStatic
        fun requestRemeasure(node: LayoutNode, forceRequest: Boolean, defaultsMask: Int) {
            node.remeasureRequested = true
        }
    }
}
