// Stand-in for the UI toolkit's lazy layout prefetch state and the traversable node that carries it.
package lazylayout

import modifiernodes.ModifierNode
import node.TraversalNode

class PrefetchScope

class PrefetchNode(val data: PrefetchScope) : ModifierNode(), TraversalNode {
    override val traverseKey: Any get() = PrefetchNode::class
}
