/*
 * Builds the main activity with its DiRegistry and checks the startup view model's state. Labels
 * switch from the default and local names to the synced labels once Synced labels is clicked, and
 * the state tracks entries written for those label ids.
 */
package app.core

import com.apps.adrcotfas.goodtime.MainActivity
import data.Repository.Label
import model.BoolCopy
import model.ConfigCopy
import model.LabelItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import registry.DiRegistry
import support.await

@RunWith(RobolectricTestRunner::class)
class StartupLabelsTest {
    @Test
    fun startupStateFollowsTheSyncedFlagAndObservesTheEntriesOfItsLabels() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = DiRegistry.start(activity)
        val vm = app.startupViewModel
        fun state() = vm.uiState.value as StartupUiState
        // Before any labels are observed the flow holds the default state.
        assertTrue(vm.uiState.value is DefaultStateFactory)
        app.repository.labelDao.insert(LabelItem("Local", 1L, 0))
        // Synced labels are set while syncing is off, so the first state still shows the default
        // and local names.
        app.repository.sync.labels.value = listOf(Label(1, "A"), Label(2, "B"))
        val first = ScopeHolder.Entry(1L, ConfigCopy(null, null, null, true, false))
        val second = ScopeHolder.Entry(2L, ConfigCopy(null, null, null, false, true))
        app.repository.update(2L, second)
        activity.contentRoot.find("SettingsDest").click()
        await { state().labels == listOf(Label(1, "PRODUCTIVITY_DEFAULT_LABEL"), Label(2, "Local")) }
        // choice follows the fourth flag of entry 1: false while that entry is absent, true once
        // first is written.
        assertEquals(BoolCopy(null, false), state().choice)
        activity.contentRoot.find("Synced labels").click()
        // Entry 1 has not been written yet, so its slot is null.
        await { state().labels == listOf(Label(1, "A"), Label(2, "B")) && state().entries == listOf(null, second) }
        // An entry written later reaches the observed entries.
        app.repository.update(1L, first)
        await { state().entries == listOf(first, second) }
        assertEquals(BoolCopy(null, true), state().choice)
    }

}
