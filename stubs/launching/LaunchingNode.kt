// Stand-in for a UI toolkit Modifier.Node that launches its work in its coroutine scope.
package launching

import kotlinx.coroutines.CoroutineScope
import modifiernodes.ModifierNode

class LaunchingNode(val work: suspend CoroutineScope.() -> Unit) : ModifierNode()
