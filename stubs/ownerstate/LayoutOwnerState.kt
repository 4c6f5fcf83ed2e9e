// Stand-in for the UI toolkit's text layout nodes (plain and annotated) that can show a substituted text.
package ownerstate

import modifiernodes.ModifierNode

class LayoutOwnerState : ModifierNode() {
    var substitution: Any? = null
}

class LayoutOwnerStateB : ModifierNode() {
    var substitution: Any? = null
}
