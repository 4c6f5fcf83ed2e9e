/*
 * Drives ContentSizeSync's pointer handler with a fake AwaitPointerEventScope that hands out one
 * queued change per awaitPointerEvent call. A down at (10, 20) followed by an up must give the
 * callback that offset and leave both changes consumed.
 */
package app.sync

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class TapReportTest {
    private fun events(vararg changes: PointerInputChange) = object : AwaitPointerEventScope {
        val queue = ArrayDeque(changes.toList())
        override val width = 100
        override val height = 100
        // removeFirst throws once the queue is empty, so the handler can await at most the two
        // queued events.
        override suspend fun awaitPointerEvent(pass: PointerEventPass) = PointerEvent(listOf(queue.removeFirst()))
    }

    @Test
    fun tapReportsItsOffsetAndConsumesDownAndUp() = runBlocking {
        val down = PointerInputChange(Offset(10f, 20f), true, false)
        val up = PointerInputChange(Offset(10f, 20f), false, true)
        var seen: Offset? = null
        with(ContentSizeSync { seen = it }) { events(down, up).invoke() }
        assertEquals(Offset(10f, 20f), seen)
        assertTrue(down.isConsumed && up.isConsumed)
    }
}
