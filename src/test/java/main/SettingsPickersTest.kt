package main

import android.net.Uri
import android.os.Looper
import app.core.IndexStateUpdater
import app.core.ThemeMode
import com.apps.adrcotfas.goodtime.MainActivity
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import runtime.Node

@RunWith(RobolectricTestRunner::class)
class SettingsPickersTest {
    private fun settings(): MainActivity {
        Locale.setDefault(Locale.US)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.contentRoot.find("SettingsDest").click()
        return activity
    }

    private fun radios(root: Node) = collect(root).filter { it.kind == "Radio" }

    private fun collect(n: Node): List<Node> = listOf(n) + n.children.flatMap { collect(it) }

    @Test
    fun themePickerShowsOneRadioPerModeAndSelectsTheClickedOne() {
        val activity = settings()
        var radios = radios(activity.contentRoot)
        assertEquals(listOf("System", "Light", "Dark"), radios.map { it.children[0].text })
        assertEquals(listOf(true, false, false), radios.map { it.selected })
        radios[1].click()
        radios = radios(activity.contentRoot)
        assertEquals(listOf(false, true, false), radios.map { it.selected })
        // The updater pairs by position, so an index past the modes fails.
        assertThrows(IndexOutOfBoundsException::class.java) {
            IndexStateUpdater(3, runtime.ComposeHelper.mutableStateOf(ThemeMode.DARK) as androidx.compose.runtime.MutableState<*>).invoke()
        }
    }

    @Test
    fun dayTogglesWeekStartAndLanguage() {
        val activity = settings()
        fun reminder() = activity.contentRoot.find("Reminder days")
        assertEquals("Sunday", reminder().children[6].children[0].text)
        reminder().find("Monday").click()
        reminder().find("Wednesday").click()
        assertEquals(listOf(true, false, true, false, false, false, false), reminder().children.map { it.selected })
        reminder().find("Monday").click()
        assertEquals(listOf(false, false, true, false, false, false, false), reminder().children.map { it.selected })

        activity.contentRoot.find("Week start").find("Sunday").click()
        // The edit resumes on the main looper, so it is run between reads.
        val end = System.currentTimeMillis() + 5000
        while (runBlocking { DiRegistry.get().settingsRepository.settings.first() }.firstDayOfWeek != 7) {
            assertTrue("week start not stored", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
        }

        activity.contentRoot.find("Language").click()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_LOCALE_SETTINGS", intent.action)
        assertEquals(Uri.parse("package:" + activity.packageName), intent.data)
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
