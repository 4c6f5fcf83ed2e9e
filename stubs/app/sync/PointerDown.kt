// Stand-in for the UI toolkit's awaitFirstDown: waits for a pointer to go down.
package app.sync

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitPointerDown(): PointerInputChange {
    while (true) {
        val changes = awaitPointerEvent().changes
        if (changes.all { it.changedToDown() }) return changes[0]
    }
}
