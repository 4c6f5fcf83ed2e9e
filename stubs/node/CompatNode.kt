// Stand-in for the UI toolkit's BackwardsCompatNode: a node that reads modifier locals.
package node

import modifiernodes.ModifierNode
import nodechanges.NodeChange

class CompatNode : ModifierNode() {
    val readKeys = HashSet<NodeChange>()
    var consumerUpdates = 0

    fun updateConsumer() {
        consumerUpdates++
    }
}
