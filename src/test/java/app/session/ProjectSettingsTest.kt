package app.session

import android.os.Looper
import app.settings.SettingsKeys
import app.store.StoreEdits
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.RangeConfig
import model.SettingsCopy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry

@RunWith(RobolectricTestRunner::class)
class ProjectSettingsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val repo = DiRegistry.start(activity).settingsRepository

    private fun stored() = runBlocking { repo.store.data.first().asMap().mapKeys { it.key.name } }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun changedBy(edit: suspend () -> Unit): Set<String> {
        val before = stored()
        runBlocking { edit() }
        val after = stored()
        return (before.keys + after.keys).filter { before[it] != after[it] }.toSet()
    }

    @Test
    fun settingsScreenSwitchStoresItsOwnSetting() {
        activity.contentRoot.find("SettingsDest").click()
        activity.contentRoot.find("enabledLoad").click()
        await { stored().isNotEmpty() }
        assertEquals(mapOf("vibrationEnabled" to true), stored())
        assertTrue(runBlocking { repo.settings.first() }.vibrationEnabled)
        activity.contentRoot.find("enabledSignal").click()
        await { runBlocking { repo.record.first() }.flag6 }
        assertEquals(setOf("vibrationEnabled", "settingsRecord"), stored().keys)
    }

    @Test
    fun eachEditChangesOnlyItsOwnSettingAndTheNextReadShowsIt() {
        val vm = ProjectState(repo)
        assertEquals(setOf("soundEnabled"), changedBy { vm.enabledFlowCoroutine(true) })
        assertEquals(setOf("notificationsEnabled"), changedBy { vm.enabledRefreshCoroutine(true) })
        assertEquals(setOf("dailyGoal"), changedBy { vm.indexedLoadCoroutine(7) })
        assertEquals(setOf("productivityLabel"), changedBy { vm.keyedLoadCoroutine("Work") })
        assertEquals(setOf("sessionSettings"), changedBy { vm.indexedFlowCoroutine(50) })
        assertEquals(setOf("reminderTime"), changedBy { CollectOnceTask(vm, 60) })
        assertEquals(setOf("firstDayOfWeek"), changedBy { CollectOnceAltTask(vm, 2) })
        assertEquals(setOf("customTitle"), changedBy { CollectTextTask(vm, "T") })
        val s = runBlocking { repo.settings.first() }
        assertEquals(listOf(true, true, 7, "Work", 50, 60, 2, "T"), listOf(s.soundEnabled, s.notificationsEnabled, s.dailyGoal,
            s.productivityLabel, s.sessionSettings.workMinutes, s.reminderTime, s.firstDayOfWeek, s.customTitle))
        // The settings record: each copier sets its own slot of the one stored record.
        assertEquals(setOf("settingsRecord"), changedBy {
            vm.enabledNotifyCoroutine(true); vm.enabledSyncCoroutine(true); SendEventTask(vm, true)
            vm.indexedNotifyCoroutine(9); SendQueryTask(vm, RangeConfig(8, 17))
        })
        runBlocking { SendSignalTask(vm, true); SendSignalAltTask(vm, true); SendEventAltTask(vm, true) }
        assertEquals(SettingsCopy(RangeConfig(8, 17), true, true, true, true, true, false, true, 9), runBlocking { repo.record.first() })
    }

    @Test
    fun keepingTheScreenOnSwitchesBothModesOffOnlyWhenEnabled() {
        val vm = DiRegistry.start(activity).projectState
        runBlocking { StoreEdits.edit(repo.store) { it[SettingsKeys.autoStartBreaks] = true; it[SettingsKeys.autoStartSessions] = true } }
        runBlocking { vm.enabledStateCoroutine(false) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("keepScreenOn" to false, "autoStartBreaks" to true, "autoStartSessions" to true), stored())
        runBlocking { vm.enabledStateCoroutine(true) }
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
        assertEquals(live, repo.liveConfig.value)
        vm.uiState.value = ProjectUiState(status = Toggle(true), options = Toggle(true))
        UpdateSecondFlagTask(vm, true); UpdateCountTask(vm, 6)
        vm.timedProductivityCoroutine(30)
        val sent = repo.liveConfig.value as model.ColorConfig
        assertTrue(sent.b8)
        assertEquals(6, sent.i4)
        assertFalse(vm.state.value.theme.rewindQueue)
        assertEquals(30L, vm.uiState.value.defaultLabel.pendingDuration)
    }
}
