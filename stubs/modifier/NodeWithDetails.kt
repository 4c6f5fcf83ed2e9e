// Stand-in for the UI toolkit's DelegatableNode: gives the underlying modifier node.
package modifier

import modifiernodes.ModifierNode

interface NodeWithDetails {
    val node: ModifierNode
}
