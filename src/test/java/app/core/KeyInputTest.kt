package app.core

import android.view.KeyCharacterMap
import android.view.KeyEvent
import input.TextFieldValue
import key.KeyEventWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.TextRange
import textinput.KeyCommand
import textinput.KeyHandler

@RunWith(RobolectricTestRunner::class)
class KeyInputTest {
    private val changes = ArrayList<TextFieldValue>()

    private fun field(text: String, editable: Boolean = true, command: KeyCommand? = null) =
        KeyHandler(TextFieldValue(text, TextRange.pack(text.length, text.length)), editable, { command }, { v: Any? -> changes.add(v as TextFieldValue) })

    private fun KeyHandler.press(event: KeyEvent) = DelegatingCallback(1, this, Any::class.java, "", "", 0, 0, 2).invoke(KeyEventWrapper(event))

    private fun down(code: Int) = KeyEvent(KeyEvent.ACTION_DOWN, code)

    private fun value(text: String, cursor: Int) = TextFieldValue(text, TextRange.pack(cursor, cursor))

    @Test
    fun typedLetterIsCommitted() {
        val field = field("")
        field.selection.pending = 3f
        assertEquals(true, field.press(down(KeyEvent.KEYCODE_A)))
        assertEquals(listOf(value("a", 1)), changes)
        assertNull(field.selection.pending)
        assertEquals(false, field.press(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)))
    }

    @Test
    fun deadKeyCombinesWithTheNextLetterAndReadOnlyRefusesText() {
        val field = field("")
        // Robolectric's key map has no dead keys, so the event gives what a dead acute key gives.
        val acute = object : KeyEvent(ACTION_DOWN, KEYCODE_APOSTROPHE) {
            override fun getUnicodeChar() = KeyCharacterMap.COMBINING_ACCENT or 0xB4
        }
        assertEquals(false, field.press(acute))
        assertEquals(true, field.press(down(KeyEvent.KEYCODE_E)))
        assertEquals(listOf(value("\u00e9", 1)), changes)
        assertEquals(false, field("", editable = false).press(down(KeyEvent.KEYCODE_A)))
        assertEquals(1, changes.size)
    }

    @Test
    fun mappedCommandReportsOnlyRealChanges() {
        assertEquals(true, field("ab", command = KeyCommand.DELETE_PREV_CHAR).press(down(KeyEvent.KEYCODE_DEL)))
        assertEquals(listOf(value("a", 1)), changes)
        assertEquals(true, field("ab", command = KeyCommand.END).press(down(KeyEvent.KEYCODE_MOVE_END)))
        assertEquals(1, changes.size)
        assertEquals(false, field("ab", false, KeyCommand.DELETE_PREV_CHAR).press(down(KeyEvent.KEYCODE_DEL)))
        assertEquals(true, field("ab", false, KeyCommand.HOME).press(down(KeyEvent.KEYCODE_MOVE_HOME)))
        assertEquals(value("ab", 0), changes.last())
        assertTrue(changes.size == 2)
    }
}
