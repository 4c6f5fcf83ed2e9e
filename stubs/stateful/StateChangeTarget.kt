// Stand-in for a UI toolkit draw node that is redrawn when its state changes.
package stateful

import modifiernodes.ModifierNode

class StateChangeTarget : ModifierNode()
