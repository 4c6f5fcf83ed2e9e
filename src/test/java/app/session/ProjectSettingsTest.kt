/*
 * Runs the main activity under Robolectric and checks the settings repository that DiRegistry
 * provides against the project state that edits it. stored() reads the current store as a map by
 * key name, and changedBy() compares it before and after an edit, so each test sees exactly which
 * keys an edit touched. One test types into the settings screen and waits until stored values and
 * shown text agree. Another drives each edit method and task in turn, and the last two cover
 * linked flags and values sent live only while enabled.
 */
package app.session

import android.os.Looper
import app.settings.SettingsKeys
import app.store.StoreEdits
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.RangeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import support.await

@RunWith(RobolectricTestRunner::class)
class ProjectSettingsTest {
    /**
     * setup() takes the activity through its start-up lifecycle, so its content exists before
     * tests search it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val repo = DiRegistry.start(activity).settingsRepository

    /**
     * Reads one snapshot of the store and keys it by preference name, so maps compare plain names
     * to values.
     */
    private fun stored() = runBlocking { repo.store.data.first().asMap().mapKeys { it.key.name } }

    private fun changedBy(edit: suspend () -> Unit): Set<String> {
        val before = stored()
        runBlocking { edit() }
        val after = stored()
        // Keys present on only one side count too, because a missing key reads as null: a key
        // first written by the edit shows null before and its value after.
        return (before.keys + after.keys).filter { before[it] != after[it] }.toSet()
    }

    @Test
    fun settingsScreenFieldsStoreWhatIsTypedAndShowItAgain() {
        // Opening the settings destination first puts the fields on screen.
        activity.contentRoot.find("SettingsDest").click()
        val vm = DiRegistry.start(activity).projectState
        // The text of a field's first child is what the screen shows for that field.
        fun shown(name: String) = activity.contentRoot.find(name).children[0].text
        // read() returns values in the same order as fields, mixing stored settings with values
        // held by the project state.
        fun read(): List<Any> = runBlocking { repo.settings.first() }.let { s ->
            listOf(s.dailyGoal, s.productivityLabel, s.sessionSettings.workMinutes, s.sessionSettings.breakMinutes, s.reminderTime,
                s.customTitle, s.timeRange.startHour, s.timeRange.endHour)
        } + vm.state.value.theme.let { listOf(it.threshold, it.rewindSize) } + vm.dataFlow.value.colorConfig.pendingDuration
        val fields = listOf("Daily goal", "Productivity label", "Work minutes", "Break minutes", "Reminder time (seconds of the day)",
            "Title", "Day start hour", "Day end hour", "Threshold", "Rewind size", "Pending duration (seconds)")
        // The screen shows the stored values before anything is typed.
        await { shown("Daily goal") == "3" }
        val values = listOf(5, "Work", 40, 10, 3600, "Focus", 8, 17, 0.5f, 3, 60)
        // One field at a time: each range field keeps the other hour as the screen shows it.
        for ((name, value) in fields.zip(values)) {
            activity.contentRoot.find(name).type(value.toString())
            // Waiting for both before the next field means a range field edited next reads an
            // already settled other hour.
            await { read()[fields.indexOf(name)] == value && shown(name) == value.toString() }
        }
        // At the end every field still shows its own typed value, so later edits did not overwrite
        // earlier ones.
        assertEquals(values.map { it.toString() }, fields.map { shown(it) })
    }

    @Test
    fun eachEditChangesOnlyItsOwnSettingAndTheNextReadShowsIt() {
        val vm = ProjectState(repo)
        // Each edit goes through changedBy, so any extra key it wrote would show up in the set.
        assertEquals(setOf("soundEnabled"), changedBy { vm.enabledFlowCoroutine(true) })
        assertEquals(setOf("notificationsEnabled"), changedBy { vm.enabledRefreshCoroutine(true) })
        assertEquals(setOf("dailyGoal"), changedBy { vm.indexedLoadCoroutine(7) })
        assertEquals(setOf("productivityLabel"), changedBy { vm.keyedLoadCoroutine("Work") })
        assertEquals(setOf("sessionSettings"), changedBy { vm.indexedFlowCoroutine(50) })
        assertEquals(setOf("reminderTime"), changedBy { CollectOnceTask(vm, 60) })
        assertEquals(setOf("firstDayOfWeek"), changedBy { CollectOnceAltTask(vm, 2) })
        assertEquals(setOf("customTitle"), changedBy { CollectTextTask(vm, "T") })
        // The settings record's slots are AppSettings values, each stored under its own key.
        assertEquals(setOf("statsSettings"), changedBy { vm.enabledNotifyCoroutine(true) })
        assertEquals(setOf("autoStartBreaks"), changedBy { vm.enabledSyncCoroutine(true) })
        assertEquals(setOf("showStatsCard"), changedBy { vm.enabledSignalCoroutine(false) })
        assertEquals(setOf("autoStartSessions"), changedBy { SendEventTask(vm, true) })
        assertEquals(setOf("scheduleSettings"), changedBy { SendEventAltTask(vm, true) })
        assertEquals(setOf("focusSettings"), changedBy { SendSignalTask(vm, true) })
        assertEquals(setOf("showTips"), changedBy { SendSignalAltTask(vm, false) })
        // sessionSettings changes twice, once for 50 work minutes and once for 9 break minutes,
        // both under the one key.
        assertEquals(setOf("sessionSettings"), changedBy { vm.indexedNotifyCoroutine(9) })
        assertEquals(setOf("timeRange"), changedBy { SendQueryTask(vm, RangeConfig(8, 17)) })
        val s = runBlocking { repo.settings.first() }
        // The final read holds every value set above, so later edits did not undo earlier ones in
        // shared records.
        assertEquals(listOf(true, true, 7, "Work", 50, 9, 60, 2, "T", RangeConfig(8, 17)), listOf(s.soundEnabled, s.notificationsEnabled,
            s.dailyGoal, s.productivityLabel, s.sessionSettings.workMinutes, s.sessionSettings.breakMinutes, s.reminderTime,
            s.firstDayOfWeek, s.customTitle, s.timeRange))
        assertEquals(listOf(true, true, true, true, true, false, false), listOf(s.scheduleSettings.enabled, s.autoStartBreaks,
            s.autoStartSessions, s.statsSettings.showBreaks, s.focusSettings.doNotDisturb, s.showStatsCard, s.showTips))
    }

    @Test
    fun keepingTheScreenOnSwitchesBothModesOffOnlyWhenEnabled() {
        val vm = DiRegistry.start(activity).projectState
        // Both auto-start flags start true, so the test can see whether switching the screen-on
        // mode clears them.
        runBlocking { StoreEdits.edit(repo.store) { it[SettingsKeys.autoStartBreaks] = true; it[SettingsKeys.autoStartSessions] = true } }
        runBlocking { vm.enabledStateCoroutine(false) }
        // Runs pending main-looper work so any write posted by the call has happened before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Turning the mode off only stores keepScreenOn as false and leaves both flags as they
        // were.
        assertEquals(mapOf("keepScreenOn" to false, "autoStartBreaks" to true, "autoStartSessions" to true), stored())
        runBlocking { vm.enabledStateCoroutine(true) }
        // Turning it on also clears both auto-start flags; await lets that write land later.
        await { stored() == mapOf("keepScreenOn" to true, "autoStartBreaks" to false, "autoStartSessions" to false) }
    }

    @Test
    fun liveValuesAreSentWhileEnabledAndKeptLocallyOtherwise() = runBlocking {
        val vm = ProjectState(repo)
        val live = repo.liveConfig.value
        UpdateFlagTask(vm, true); UpdateThirdFlagTask(vm, true); UpdateAmountTask(vm, 0.5f); UpdateCountTask(vm, 4)
        vm.timedProductivityCoroutine(90)
        assertEquals(ThemeDraft(threshold = 0.5f, rewindSize = 4, intensity = true, dropLimit = true), vm.state.value.theme)
        assertEquals(90, vm.dataFlow.value.colorConfig.pendingDuration)
        // liveConfig keeps its earlier value, so nothing was sent while the UI state was not
        // enabled.
        assertEquals(live, repo.liveConfig.value)
        // Enabling status and options turns on live sending for the updates that follow.
        vm.uiState.value = ProjectUiState(status = Toggle(true), options = Toggle(true))
        UpdateSecondFlagTask(vm, true); UpdateCountTask(vm, 6)
        vm.timedProductivityCoroutine(30)
        // After enabling, the sent config carries the second flag as b8 and the count 6 as i4.
        val sent = repo.liveConfig.value as model.ColorConfig
        assertTrue(sent.b8)
        assertEquals(6, sent.i4)
        assertFalse(vm.state.value.theme.rewindQueue)
        // The duration 30 is kept in the UI state's default label as a Long.
        assertEquals(30L, vm.uiState.value.defaultLabel.pendingDuration)
    }
}
