package app.core

import android.os.Looper
import android.view.View
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import focus.FocusEvent
import foundation.InteractionNode
import geometry.Bounds
import interaction.Item
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.FocusHost

@RunWith(RobolectricTestRunner::class)
class FocusCallbackTest {
    private fun callback(receiver: Any, id: Int) = DelegatingCallback(1, receiver, Any::class.java, "", "", 0, 0, id)

    @Test
    fun focusMovesIntoAndroidChildViewsAndListenersQueueOnce() {
        val host = FocusHost(RuntimeEnvironment.getApplication())
        val child = View(host.context).apply { isFocusableInTouchMode = true }
        host.addView(child)
        host.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        host.layout(0, 0, 100, 100)
        val move = callback(host, 4)
        assertEquals(false, move.invoke(FocusEvent(7)))
        assertEquals("Invalid focus direction", assertThrows(IllegalStateException::class.java) { move.invoke(FocusEvent(99)) }.message)
        host.focusedItemBounds = Bounds(-60f, 0f, -10f, 50f) // left of the child
        assertEquals(true, move.invoke(FocusEvent(4)))
        assertTrue(child.isFocused)

        val listener = { }
        callback(host, 3).invoke(listener)
        callback(host, 3).invoke(listener)
        assertEquals(1, host.pendingActions.size)
    }

    @Test
    fun losingFocusCancelsEveryKeyPress() {
        val source = MutableSharedFlow<Interaction>(replay = 2)
        val node = InteractionNode(source)
        val a = Item(Offset.Zero)
        val b = Item(Offset.Zero)
        node.interactions[1L] = a
        node.interactions[2L] = b
        callback(node, 17).invoke(true)
        assertTrue(node.focused)
        callback(node, 17).invoke(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(a, b), source.replayCache.map { (it as PressInteraction.Cancel).press }.toSet())
        assertTrue(node.interactions.isEmpty())
        assertFalse(node.focused)
    }
}
