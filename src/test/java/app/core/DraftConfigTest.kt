package app.core

import android.os.Looper
import com.apps.adrcotfas.goodtime.MainActivity
import data.AppDatabase
import data.Repository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import model.BoolCopy
import model.ConfigCopy
import model.ConfigHolder
import model.ConfigItem
import model.ConfigSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import app.settings.ToggleLambdaBody

@RunWith(RobolectricTestRunner::class)
class DraftConfigTest {
    private val blank = ConfigCopy(null, null, null, false, false)

    @Test
    fun settingsScreenEditsTheDraftAndSavesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = DiRegistry.start(activity)
        activity.contentRoot.find("SettingsDest").click()
        activity.contentRoot.find("draftEnable").click()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConfigCopy(null, null, null, false, true), app.scopeHolder.stateFlow.value.entry.config)
        activity.contentRoot.find("Save draft").click()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScopeHolder.Entry(1L, ConfigCopy(null, null, null, false, true)), app.repository.entryDao.get(1L))
        assertEquals(blank, app.scopeHolder.stateFlow.value.entry.config)
    }

    @Test
    fun eachLambdaChangesOnlyItsSlotAndSyncUpdatesOrInserts() = runBlocking {
        val repo = Repository(AppDatabase(RuntimeEnvironment.getApplication()))
        val draft = ScopeHolder(repo, ScopeHolder.Entry(null, blank))
        fun config() = draft.stateFlow.value.entry.config
        EnableLambda(draft, true)(this)
        assertEquals(ConfigCopy(null, null, null, false, true), config())
        DisableLambda(draft, true)(this)
        SetupStoreLambda(draft, ConfigHolder("a"))(this)
        SetupQueueLambda(draft, ConfigHolder("b"))(this)
        PublishLambda(draft, ConfigSource("s"))(this)
        val full = ConfigCopy(ConfigSource("s"), ConfigHolder("a"), ConfigHolder("b"), true, true)
        assertEquals(full, config())
        ClearLambda(draft)(this)
        assertEquals(blank, config())
        DisableLambda(draft, true)(this)
        SyncRangeLambda(draft)(this)
        val saved = ScopeHolder.Entry(1L, ConfigCopy(null, null, null, true, false))
        assertEquals(saved, repo.entryDao.get(1L))
        assertEquals(blank, config())
        // Editing the saved entry: Flush makes it the saved one, so Sync updates it in place.
        val edit = ScopeHolder(repo, saved)
        val flush = launch { FlushLambda(edit)(this) }
        while (edit.stateFlow.value.savedEntry == null) yield()
        EnableLambda(edit, true)(this)
        SyncRangeLambda(edit)(this)
        flush.cancel()
        assertEquals(ScopeHolder.Entry(1L, ConfigCopy(null, null, null, true, true)), repo.entryDao.get(1L))
        assertEquals(saved, edit.stateFlow.value.entry)
    }

    @Test
    fun toggleAndPublishAllEditTheirOwnSlotOfTheStoredChoice() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = DiRegistry.start(activity)
        suspend fun choice() = ToggleLambdaBody.choiceOf(app.settingsRepository.store.data.first())
        ToggleLambda(app.startupViewModel, true)(this)
        assertEquals(BoolCopy(null, true), choice())
        PublishAllLambda(app.startupViewModel, ConfigItem("Work"))(this)
        assertEquals(BoolCopy(ConfigItem("Work"), true), choice())
        ToggleLambda(app.startupViewModel, false)(this)
        assertEquals(BoolCopy(ConfigItem("Work"), false), choice())
    }
}
