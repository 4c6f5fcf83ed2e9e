package app.sync

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TapReportTest {
    private fun events(vararg changes: PointerInputChange) = object : AwaitPointerEventScope {
        val queue = ArrayDeque(changes.toList())
        override val width = 100
        override val height = 100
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

        // Leaving the bounds cancels the gesture: only the down is consumed.
        val down2 = PointerInputChange(Offset(1f, 1f), true, false)
        val out = PointerInputChange(Offset(-5f, 1f), true, true)
        with(ContentSizeSync { }) { events(down2, out).invoke() }
        assertTrue(down2.isConsumed)
        assertFalse(out.isConsumed)
    }
}
