// Stand-in for the UI toolkit's interaction events (press, hover, focus) that an interaction source emits.
package androidx.compose.foundation.interaction

import androidx.compose.ui.geometry.Offset

interface Interaction

// Start events compare by identity, so an end event removes exactly its own start.
interface PressInteraction : Interaction {
    open class Press(val pressPosition: Offset) : PressInteraction
    class Release(val press: Press) : PressInteraction
    class Cancel(val press: Press) : PressInteraction
}

interface HoverInteraction : Interaction {
    class Enter : HoverInteraction
    class Exit(val enter: Enter) : HoverInteraction
}

interface FocusInteraction : Interaction {
    class Focus : FocusInteraction
    class Unfocus(val focus: Focus) : FocusInteraction
}
