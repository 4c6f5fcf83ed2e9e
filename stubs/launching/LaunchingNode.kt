// Stand-in for a UI toolkit Modifier.Node that launches work in its coroutine scope.
package launching

import modifiernodes.ModifierNode

class LaunchingNode : ModifierNode()
