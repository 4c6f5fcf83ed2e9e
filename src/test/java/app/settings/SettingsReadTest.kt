/*
 * Checks the settings repository on a Robolectric-built activity. A read of its settings flow
 * before any edit gives defaults. Edits made through StoreEdits show on the next read and create
 * the preferences file in the activity's files directory. A view model built on the repository
 * reports the stored label. The second test shows that a malformed JSON value makes the settings
 * read throw SerializationException, and that a file name without the preferences_pb extension is
 * refused with IllegalStateException.
 */
package app.settings

import app.dispatch.SwitchingSupplier
import app.scroll.ActionLambda
import app.store.StoreEdits
import app.viewmodel.SettingsViewModel
import com.apps.adrcotfas.goodtime.MainActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import registry.DiRegistry

@RunWith(RobolectricTestRunner::class)
class SettingsReadTest {
    /**
     * JUnit makes a new instance for each test, so each test sets up its own activity and asks
     * DiRegistry.start for the repository on it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val repo = DiRegistry.start(activity).settingsRepository

    @Test
    fun appSettingsReadDefaultsThenStoredValuesFromTheSettingsFile() = runBlocking {
        val defaults = repo.settings.first()
        assertEquals(3, defaults.dailyGoal)
        assertTrue(defaults.showStatsCard && defaults.showTips)
        assertEquals(Long.MAX_VALUE, defaults.snoozeUntil)
        assertEquals("PRODUCTIVITY_DEFAULT_LABEL", defaults.productivityLabel)
        StoreEdits.edit(repo.store) {
            it[SettingsKeys.dailyGoal] = 5
            it[SettingsKeys.tags] = """[{"name":"a"}]"""
            it[SettingsKeys.productivityLabel] = "Work"
        }
        // The file is checked right after StoreEdits.edit returns, so the edit must already have
        // been written to disk by then.
        assertTrue(File(activity.filesDir, "productivity_settings.preferences_pb").exists())
        val stored = repo.settings.first()
        assertEquals(5, stored.dailyGoal)
        // The tags key holds a JSON array, and one object with name "a" decodes to a set of one
        // Tag.
        assertEquals(setOf(Tag("a")), stored.tags)
        // Kind 15: the view model's label flow keeps the settings it saw, then gives their label.
        val viewModel = SettingsViewModel(repo)
        assertEquals("Work", viewModel.productivityLabel.first())
        assertEquals(stored, viewModel.currentSettings)
    }

    @Test
    fun undecodableJsonAndOtherFileExtensionsAreRefused() {
        // The stored value stops after the colon, so decoding it cannot finish and the next
        // settings read fails.
        runBlocking { StoreEdits.edit(repo.store) { it[SettingsKeys.sessionSettings] = "{\"workMinutes\":" } }
        assertThrows(SerializationException::class.java) { runBlocking { repo.settings.first() } }
        val e = assertThrows(IllegalStateException::class.java) {
            ActionLambda(18, ActionLambda(19, SwitchingSupplier(19, SwitchingSupplier(3, "x.txt")))).invoke()
        }
        assertEquals("File extension for file: x.txt does not match required extension for Preferences file: preferences_pb", e.message)
    }
}
