// Stand-in for the UI toolkit's tap detector helper waitForUpOrCancellation.
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/** The up change once every pointer is up, or null when a change is consumed or leaves the bounds. */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val changes = awaitPointerEvent(pass).changes
        if (changes.all { it.changedToUp() }) return changes[0]
        if (changes.any {
                it.isConsumed || it.position.x < 0 || it.position.y < 0 || it.position.x >= width || it.position.y >= height
            }
        ) return null
    }
}
