/*
 * Tests the draft configuration held by ScopeHolder three ways: through the settings screen,
 * through lambdas that each set one slot, and through toggles that edit the stored startup choice.
 * The UI tests build the main activity, start DiRegistry on it, click and type on named nodes of
 * contentRoot, and then poll with await until the state flow or the entryDao rows match.
 */
package app.core

import com.apps.adrcotfas.goodtime.MainActivity
import data.AppDatabase
import data.Repository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import registry.DiRegistry
import app.settings.ToggleLambdaBody
import support.await

@RunWith(RobolectricTestRunner::class)
class DraftConfigTest {
    /**
     * Draft with every slot empty and both flags false; the draft returns to this after a save.
     */
    private val blank = ConfigCopy(null, null, null, false, false)

    @Test
    fun settingsScreenEditsTheDraftSavesItAndUpdatesAPickedEntry() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = DiRegistry.start(activity)
        fun screen() = activity.contentRoot
        fun config() = app.scopeHolder.stateFlow.value.entry.config
        // Reads ids 0 through 3 and keeps only those present, so any extra saved entry breaks the
        // map equality.
        fun rows() = (0L..3L).mapNotNull { app.repository.entryDao.get(it)?.let { e -> it to e } }.toMap()
        screen().find("SettingsDest").click()
        screen().find("Draft active").click()
        screen().find("Draft source").type("s")
        screen().find("Draft first").type("a")
        screen().find("Draft second").type("b")
        screen().find("Draft enabled").click()
        val full = ConfigCopy(ConfigSource("s"), ConfigHolder("a"), ConfigHolder("b"), true, true)
        await { config() == full }
        screen().find("Save draft").click()
        // Saving stores the draft as entry 1 and resets the draft to blank.
        await { rows() == mapOf(1L to ScopeHolder.Entry(1L, full)) && config() == blank }
        // A picked entry is the draft; saving it again updates that entry instead of adding one.
        await { screen().find("Entry 1") != null }
        screen().find("Entry 1").click()
        // Waits until the picked entry is loaded and its source text is shown before editing.
        await { app.scopeHolder.stateFlow.value.savedEntry != null && screen().find("Draft source").children[0].text == "s" }
        screen().find("Draft source").type("t")
        // Clicking Draft active again turns the last flag off, as the expected copy shows.
        screen().find("Draft active").click()
        await { config() == ConfigCopy(ConfigSource("t"), ConfigHolder("a"), ConfigHolder("b"), true, false) }
        screen().find("Save draft").click()
        // Still only entry 1, now holding the edited values.
        await { rows() == mapOf(1L to ScopeHolder.Entry(1L, ConfigCopy(ConfigSource("t"), ConfigHolder("a"), ConfigHolder("b"), true, false))) }
    }

    @Test
    fun eachLambdaChangesOnlyItsSlot() = runBlocking {
        val repo = Repository(AppDatabase(RuntimeEnvironment.getApplication()))
        // An unsaved draft with a null id over a repository on the Robolectric database.
        val draft = ScopeHolder(repo, ScopeHolder.Entry(null, blank))
        fun config() = draft.stateFlow.value.entry.config
        EnableLambda(draft, true)(this)
        assertEquals(ConfigCopy(null, null, null, false, true), config())
        // DisableLambda with true fills the fourth slot, as the later full copy shows.
        DisableLambda(draft, true)(this)
        SetupStoreLambda(draft, ConfigHolder("a"))(this)
        SetupQueueLambda(draft, ConfigHolder("b"))(this)
        PublishLambda(draft, ConfigSource("s"))(this)
        val full = ConfigCopy(ConfigSource("s"), ConfigHolder("a"), ConfigHolder("b"), true, true)
        assertEquals(full, config())
        // ClearLambda resets every slot, flags included, back to blank.
        ClearLambda(draft)(this)
        assertEquals(blank, config())
    }

    @Test
    fun toggleAndPublishAllEditTheirOwnSlotOfTheStoredChoice() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = DiRegistry.start(activity)
        // Reads the choice decoded from the current value of the settings store.
        suspend fun choice() = ToggleLambdaBody.choiceOf(app.settingsRepository.store.data.first())
        ToggleLambda(app.startupViewModel, true)(this)
        assertEquals(BoolCopy(null, true), choice())
        // Publishing fills the item and keeps the flag; toggling back to false then keeps the
        // item.
        PublishAllLambda(app.startupViewModel, ConfigItem("Work"))(this)
        assertEquals(BoolCopy(ConfigItem("Work"), true), choice())
        ToggleLambda(app.startupViewModel, false)(this)
        assertEquals(BoolCopy(ConfigItem("Work"), false), choice())
    }
}
