/*
 * Checks the settings screen of MainActivity against the settings repository. Each switch's click
 * reaches the store and survives leaving the screen. The theme radios store a mode and follow the
 * night qualifier when System is picked. The reminder-day and week-start pickers store and show
 * days, and the Language row opens the system locale settings. Each test builds the activity with
 * a US default locale and opens SettingsDest. stored reads the decoded settings and prefs reads
 * the raw preferences, both blocking on the repository's flows.
 */
package main

import android.net.Uri
import android.os.Looper
import app.core.IndexStateUpdater
import app.core.ThemeMode
import app.settings.AppSettings
import app.settings.SettingsKeys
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import runtime.Node
import support.await

@RunWith(RobolectricTestRunner::class)
class SettingsPickersTest {
    private val activity: MainActivity = run {
        // The default locale is set before the activity is built, since the tests look up day rows
        // by their English names.
        Locale.setDefault(Locale.US)
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
            it.contentRoot.find("SettingsDest").click()
        }
    }

    // The stored values are shown (the stats card is on by default) before anything is clicked. A click that depends on
    // the last edit waits for the screen to show it, and the store is read only once the screen shows the first edit,
    // so no read runs beside the write that makes the store's file.
    init { await { activity.contentRoot.find("Stats card").selected } }

    private fun leaveAndComeBack() {
        activity.contentRoot.find("MainDest").click()
        activity.contentRoot.find("SettingsDest").click()
    }

    /**
     * Walks the tree depth first and returns every node of the given kind in document order, each
     * node before its children.
     */
    private fun nodes(kind: String, n: Node = activity.contentRoot): List<Node> =
        (if (n.kind == kind) listOf(n) else emptyList()) + n.children.flatMap { nodes(kind, it) }

    private fun stored() = runBlocking { DiRegistry.get().settingsRepository.settings.first() }
    private fun prefs() = runBlocking { DiRegistry.get().settingsRepository.store.data.first() }

    @Test
    fun eachSwitchShowsItsStoredValueAfterLeavingAndStoresTheOther() {
        val values = listOf<Pair<String, (AppSettings) -> Boolean>>(
            "Keep screen on" to { it.keepScreenOn }, "Vibration" to { it.vibrationEnabled }, "Sound" to { it.soundEnabled },
            "Notifications" to { it.notificationsEnabled }, "Reminders" to { it.scheduleSettings.enabled },
            "Auto-start breaks" to { it.autoStartBreaks }, "Auto-start sessions" to { it.autoStartSessions },
            "Breaks in stats" to { it.statsSettings.showBreaks }, "Do not disturb" to { it.focusSettings.doNotDisturb },
            "Stats card" to { it.showStatsCard }, "Tips" to { it.showTips },
        )
        val plain = listOf("Show when locked" to SettingsKeys.showWhenLocked, "Alarm overlay" to SettingsKeys.alarmOverlay, "AMOLED black" to SettingsKeys.amoled)
        // A snapshot of the decoded settings, so each switch can be checked for having moved away
        // from its starting value.
        val before = stored()
        // Keeping the screen on switches the auto-starts off, so it goes first.
        activity.contentRoot.find("Keep screen on").click()
        await { activity.contentRoot.find("Keep screen on").selected && stored().keepScreenOn }
        // The plain keys get a dummy reader so they can join the click loop. Their values are
        // checked through prefs instead.
        for ((name, _) in values.drop(1) + plain.map { it.first to { _: AppSettings -> false } }) activity.contentRoot.find(name).click()
        await { values.all { (_, read) -> read(stored()) != read(before) } && plain.all { prefs()[it.second] == true } }
        leaveAndComeBack()
        // After leaving and coming back, every switch shows selected except Stats card and Tips,
        // which started on and were turned off.
        await { (values.map { it.first } + plain.map { it.first }).all { activity.contentRoot.find(it).selected == (it !in setOf("Stats card", "Tips")) } }
        // The next click stores the other value again.
        activity.contentRoot.find("Stats card").click()
        activity.contentRoot.find("AMOLED black").click()
        // Both clicks flip the values back: the stats card is on again, and the AMOLED key is
        // stored as false rather than removed.
        await { stored().showStatsCard && prefs()[SettingsKeys.amoled] == false }
        // The start-up section shows values, not an object.
        await { activity.contentRoot.find("chosen label").text == "Labels: PRODUCTIVITY_DEFAULT_LABEL; chosen label: none; synced labels: off" }
    }

    @Test
    fun themePickIsStoredAndSystemFollowsNightMode() {
        // The first Theme node's text is the mode in effect, dark or light, not the radio that was
        // picked.
        fun theme() = nodes("Theme").first().text
        fun radios() = nodes("Radio")
        assertEquals(listOf("System", "Light", "Dark"), radios().map { it.children[0].text })
        // System is the radio picked at the start.
        assertEquals(listOf(true, false, false), radios().map { it.selected })
        radios()[2].click()
        await { theme() == "dark" }
        leaveAndComeBack()
        await { radios().map { it.selected } == listOf(false, false, true) && theme() == "dark" }
        // With the qualifier set to not night, picking System makes the theme light and removes
        // the theme key from the preferences.
        RuntimeEnvironment.setQualifiers("+notnight")
        radios()[0].click()
        await { theme() == "light" && prefs()[SettingsKeys.themeSettings] == null }
        radios()[2].click()
        await { theme() == "dark" }
        // After switching to night with Dark picked, picking System must give dark from the
        // qualifier, since the stored pick is gone.
        RuntimeEnvironment.setQualifiers("+night")
        radios()[0].click()
        await { theme() == "dark" && prefs()[SettingsKeys.themeSettings] == null && radios()[0].selected }
        // The updater pairs by position, so an index past the modes fails.
        assertThrows(IndexOutOfBoundsException::class.java) {
            IndexStateUpdater(3, runtime.ComposeHelper.mutableStateOf(ThemeMode.DARK) as androidx.compose.runtime.MutableState<*>).invoke()
        }
    }

    @Test
    fun weekStartAndReminderDaysAreStoredAndShownAndLanguage() {
        fun reminder() = activity.contentRoot.find("Reminder days")
        // The days (1 is Monday) shown, then stored.
        fun days(vararg d: Int) = reminder().children.map { it.selected } == (1..7).map { it in d } && stored().scheduleSettings.days == d.toList()
        // Sunday is the seventh row. days(3) later checks that the row order stays the same after
        // the week start becomes Sunday.
        assertEquals("Sunday", reminder().children[6].children[0].text)
        reminder().find("Monday").click()
        await { days(1) }
        reminder().find("Wednesday").click()
        await { days(1, 3) }
        // Clicking Monday again removes it, leaving only Wednesday.
        reminder().find("Monday").click()
        await { days(3) }
        activity.contentRoot.find("Week start").find("Sunday").click()
        // Week start Sunday is stored as 7 and marks the seventh row.
        await { activity.contentRoot.find("Week start").children[6].selected && stored().firstDayOfWeek == 7 }
        leaveAndComeBack()
        await { days(3) }
        assertEquals(listOf(false, false, false, false, false, false, true), activity.contentRoot.find("Week start").children.map { it.selected })

        activity.contentRoot.find("Language").click()
        // The Language row starts exactly one activity: the app locale settings for this package,
        // addressed by a package: URI. No second start follows.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_LOCALE_SETTINGS", intent.action)
        assertEquals(Uri.parse("package:" + activity.packageName), intent.data)
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
