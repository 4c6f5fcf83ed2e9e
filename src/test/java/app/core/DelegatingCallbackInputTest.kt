/*
 * Drives key, focus and interaction handlers through DelegatingCallback, built with a numeric
 * selector as its last argument, and checks results and side effects under Robolectric. KeyHandler
 * fields report each new TextFieldValue into the shared changes list, and press wraps a KeyEvent
 * before invoking. Focus tests lay out a FocusHost with one Android child view, and the
 * interaction test reads cancelled presses back from a replaying MutableSharedFlow.
 */
package app.core

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.KeyEvent.*
import android.view.View
import android.view.View.MeasureSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import focus.FocusEvent
import foundation.InteractionNode
import geometry.Bounds
import input.TextFieldValue
import interaction.Item
import key.KeyEventWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.FocusHost
import text.TextRange
import textinput.KeyCommand
import textinput.KeyCommand.*
import textinput.KeyHandler

@RunWith(RobolectricTestRunner::class)
class DelegatingCallbackInputTest {
    /**
     * Every value a field reports, in order; JUnit gives each test a fresh list.
     */
    private val changes = ArrayList<TextFieldValue>()

    private fun callback(receiver: Any, id: Int) = DelegatingCallback(1, receiver, Any::class.java, "", "", 0, 0, id)

    /**
     * A collapsed selection at cursor, packed as equal start and end.
     */
    private fun value(text: String, cursor: Int) = TextFieldValue(text, TextRange.pack(cursor, cursor))

    /**
     * Fields start with the cursor at the end of the text; command is what the key-command lookup
     * returns for any event.
     */
    private fun field(text: String, editable: Boolean = true, command: KeyCommand? = null) =
        KeyHandler(value(text, text.length), editable, { command }, { v: Any? -> changes.add(v as TextFieldValue) })

    private fun KeyHandler.press(event: KeyEvent) = callback(this, 2).invoke(KeyEventWrapper(event))

    /**
     * Key-down events only; every other KeyEvent field keeps its default.
     */
    private fun down(code: Int) = KeyEvent(ACTION_DOWN, code)

    @Test
    fun typedLetterIsCommitted() {
        val field = field("")
        // A pending value is set so the test can see that typing clears it.
        field.selection.pending = 3f
        assertEquals(true, field.press(down(KEYCODE_A)))
        assertEquals(listOf(value("a", 1)), changes)
        assertNull(field.selection.pending)
        // Key-up is not consumed and commits nothing.
        assertEquals(false, field.press(KeyEvent(ACTION_UP, KEYCODE_A)))
    }

    @Test
    fun deadKeyCombinesWithTheNextLetterAndReadOnlyRefusesText() {
        val field = field("")
        // Robolectric's key map has no dead keys, so this event gives what a dead acute key gives.
        val acute = object : KeyEvent(ACTION_DOWN, KEYCODE_APOSTROPHE) {
            override fun getUnicodeChar() = KeyCharacterMap.COMBINING_ACCENT or 0xB4
        }
        // The dead key is not consumed by itself; it changes how the next letter reads, so E
        // commits one composed character.
        assertEquals(false, field.press(acute))
        assertEquals(true, field.press(down(KEYCODE_E)))
        assertEquals(listOf(value("\u00e9", 1)), changes)
        // A read-only field refuses the letter and adds no change.
        assertEquals(false, field("", editable = false).press(down(KEYCODE_A)))
        assertEquals(1, changes.size)
    }

    @Test
    fun mappedCommandReportsOnlyRealChanges() {
        // With the cursor after ab, DELETE_PREV_CHAR leaves a with the cursor at 1.
        assertEquals(true, field("ab", command = DELETE_PREV_CHAR).press(down(KEYCODE_DEL)))
        assertEquals(listOf(value("a", 1)), changes)
        assertEquals(true, field("ab", command = END).press(down(KEYCODE_MOVE_END))) // already at the end
        // A non-editable field refuses the delete, yet HOME on the next line still moves its
        // cursor to 0 and reports ab at 0.
        assertEquals(false, field("ab", false, DELETE_PREV_CHAR).press(down(KEYCODE_DEL)))
        assertEquals(true, field("ab", false, HOME).press(down(KEYCODE_MOVE_HOME)))
        assertEquals(listOf(value("a", 1), value("ab", 0)), changes)
    }

    @Test
    fun focusMovesIntoAndroidChildViewsAndListenersQueueOnce() {
        val host = FocusHost(RuntimeEnvironment.getApplication())
        val child = View(host.context).apply { isFocusableInTouchMode = true }
        host.addView(child)
        // Exact 100 by 100 measure and layout give the child real bounds for the focus search.
        val size = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        host.measure(size, size)
        host.layout(0, 0, 100, 100)
        val move = callback(host, 4)
        // One direction value returns false; an unknown value throws IllegalStateException with a
        // fixed message.
        assertEquals(false, move.invoke(FocusEvent(7)))
        assertEquals("Invalid focus direction", assertThrows(IllegalStateException::class.java) { move.invoke(FocusEvent(99)) }.message)
        host.focusedItemBounds = Bounds(-60f, 0f, -10f, 50f) // left of the child
        // Searching from bounds left of the child reaches it, returns true and focuses it.
        assertEquals(true, move.invoke(FocusEvent(4)))
        assertTrue(child.isFocused)

        // The same listener instance registered twice is queued only once.
        val listener = { }
        repeat(2) { callback(host, 3).invoke(listener) }
        assertEquals(1, host.pendingActions.size)
    }

    @Test
    fun losingFocusCancelsEveryKeyPress() {
        // replay = 2 keeps both Cancel emissions so they can be read from replayCache afterwards.
        val source = MutableSharedFlow<Interaction>(replay = 2)
        val node = InteractionNode(source)
        val (a, b) = List(2) { Item(Offset.Zero) }
        node.interactions[1L] = a
        node.interactions[2L] = b
        // Gaining focus only sets focused; losing it cancels every tracked press and clears the
        // map.
        callback(node, 17).invoke(true)
        assertTrue(node.focused)
        callback(node, 17).invoke(false)
        // Pending main-looper work runs before the replay cache is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Compared as sets, so the order of cancellation does not matter.
        assertEquals(setOf(a, b), source.replayCache.map { (it as PressInteraction.Cancel).press }.toSet())
        assertTrue(node.interactions.isEmpty())
        assertFalse(node.focused)
    }
}
