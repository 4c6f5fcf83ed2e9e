// Stand-in for the UI toolkit's key-started press interaction kept by a clickable node.
package interaction

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

class Item(pressPosition: Offset) : PressInteraction.Press(pressPosition)
