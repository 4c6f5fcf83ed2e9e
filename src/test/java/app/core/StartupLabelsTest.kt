package app.core

import android.os.Looper
import com.apps.adrcotfas.goodtime.MainActivity
import data.Repository.Label
import model.BoolCopy
import model.ConfigCopy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry

@RunWith(RobolectricTestRunner::class)
class StartupLabelsTest {
    @Test
    fun startupStateFollowsTheSyncedFlagAndObservesTheEntriesOfItsLabels() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = DiRegistry.start(activity)
        val vm = app.startupViewModel
        fun state() = vm.uiState.value as StartupUiState
        assertTrue(vm.uiState.value is DefaultStateFactory)
        app.repository.labelDao.database.execSQL("INSERT INTO localLabel (id, name) VALUES (?, ?)", arrayOf<Any>(7L, "Local"))
        app.repository.syncedLabels.value = listOf(Label(1, "A"), Label(2, "B"))
        val first = ScopeHolder.Entry(1L, ConfigCopy(null, null, null, true, false))
        val second = ScopeHolder.Entry(2L, ConfigCopy(null, null, null, false, true))
        app.repository.entryDao.rows.value = mapOf(2L to second, 1L to first)
        activity.contentRoot.find("SettingsDest").click()
        await { state().labels == listOf(Label(7, "Local")) }
        assertEquals(BoolCopy(null, false), state().choice)
        activity.contentRoot.find("Synced labels").click()
        await { state().labels == listOf(Label(1, "A"), Label(2, "B")) && state().entries == listOf(first, second) }
        assertEquals(BoolCopy(null, true), state().choice)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
