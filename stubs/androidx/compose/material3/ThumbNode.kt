// Stand-in for the UI toolkit's switch thumb node: keeps whether the thumb is pressed.
package androidx.compose.material3

import modifiernodes.ModifierNode

class ThumbNode : ModifierNode() {
    var isPressed = false
}
