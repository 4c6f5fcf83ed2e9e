/*
 * Robolectric tests that the main activity's window follows the stored settings and the timer
 * state. The first test writes settings to the data store and starts the timer. It then waits for
 * the keep-screen-on flag, show-when-locked and the dark style to apply. Finally it checks that
 * pausing drops keep-screen-on and that clearing showWhenLocked reaches the window. The second
 * test toggles light system bars through setLightSystemBars and reads the appearance back from the
 * insets controller.
 */
package activity

import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.runBlocking
import main.SettingsSyncBlock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import timer.TimerStatus
import support.await

@RunWith(RobolectricTestRunner::class)
class ActivityWindowTest {

    @Test
    fun windowAndThemeFollowTheSettingsAndTheTimer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = DiRegistry.get()
        fun keepOn() = activity.window.attributes.flags and 128 != 0
        fun style() = activity.contentRoot.children[0].children.first { it.kind == "Style" }.text
        // Settings load asynchronously, so the first state is checked only once the sync block
        // reports them loaded; with nothing stored, the screen is not kept on, not shown when
        // locked, and uses the light style.
        await(timeoutMs = 10_000) { SettingsSyncBlock.hasLoaded(activity) }
        assertEquals(listOf(false, false, "LightTheme"), listOf(keepOn(), shadowOf(activity).showWhenLocked, style()))

        runBlocking {
            app.settingsRepository.dataStore.edit {
                it[SettingsKeys.keepScreenOn] = true
                it[SettingsKeys.showWhenLocked] = true
                // The theme is stored as a JSON string; darkMode true is expected to switch the
                // Style node to DarkTheme.
                it[SettingsKeys.themeSettings] = """{"darkMode":true}"""
            }
        }
        activity.contentRoot.find("Start").click()
        // The three changes may apply at different moments, so they are awaited together, for up
        // to 10 seconds.
        await(timeoutMs = 10_000) { keepOn() && shadowOf(activity).showWhenLocked && style() == "DarkTheme" }
        assertEquals(TimerStatus.RUNNING, app.playerViewModel.timerService.state.value.status)

        // Keeping the screen on is active only while the timer runs.
        activity.contentRoot.find("Pause").click()
        // Pause leaves showWhenLocked set, so only keep-screen-on is expected to clear here.
        await(timeoutMs = 10_000) { !keepOn() }
        assertEquals(TimerStatus.PAUSED, app.playerViewModel.timerService.state.value.status)
        runBlocking { app.settingsRepository.dataStore.edit { it[SettingsKeys.showWhenLocked] = false } }
        await(timeoutMs = 10_000) { !shadowOf(activity).showWhenLocked }
    }

    @Test
    fun lightSystemBarsSetAndClearTheAppearance() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val light = APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS
        MainActivity.setLightSystemBars(activity, true)
        // Masking with light keeps only the two bits under test, so other appearance bits cannot
        // affect the check.
        assertEquals(light, activity.window.insetsController!!.systemBarsAppearance and light)
        MainActivity.setLightSystemBars(activity, false)
        assertEquals(0, activity.window.insetsController!!.systemBarsAppearance and light)
    }
}
