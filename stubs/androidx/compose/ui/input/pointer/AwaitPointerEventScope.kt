// Stand-in for the UI toolkit's pointer input: a scope that hands out pointer events one by one.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(val position: Offset, val pressed: Boolean, val previousPressed: Boolean) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }

    fun changedToDown() = !isConsumed && !previousPressed && pressed

    fun changedToUp() = !isConsumed && previousPressed && !pressed
}

class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope {
    /** Size of the input area in pixels. */
    val width: Int
    val height: Int

    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
