package app.sync

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// pointer handling: consume the first down, report its position, then consume the up if there is one
class ContentSizeSync(private val onSize: (Offset) -> Unit) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitPointerDown()
        // Consumed first so other pointer handlers treat this down as already taken.
        down.consume()
        onSize(down.position)
        val up = waitForUpOrCancellation(PointerEventPass.Main)
        // Null when the gesture was cancelled; then there is no up to consume.
        up?.consume()
    }
}
