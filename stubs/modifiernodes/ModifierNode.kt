// Stand-in for the UI toolkit's Modifier.Node: attach state, its place in the node chain, a coroutine
// scope, and counts of the redraw / remeasure / semantics requests made for it.
package modifiernodes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import modifier.NodeWithDetails

open class ModifierNode : NodeWithDetails {
    var isAttached = false
    var parent: ModifierNode? = null
    var child: ModifierNode? = null
    var drawRequests = 0
    var measureRequests = 0
    var semanticsRequests = 0
    private var scope: CoroutineScope? = null

    override val node: ModifierNode get() = this

    fun coroutineScope(): CoroutineScope =
        scope ?: CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).also { scope = it }
}
