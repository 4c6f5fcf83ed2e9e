package main

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.core.ProgressState
import app.settings.SettingsKeys
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry

@RunWith(RobolectricTestRunner::class)
class BackupPermissionPagerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(destination: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.contentRoot.find(destination).click()
        idle()
        return activity
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    private val store get() = DiRegistry.get().settingsRepository.dataStore

    // Store edits run their transform on the caller's dispatcher (main for the app's), so the test
    // edits off the main thread and keeps the main looper running meanwhile.
    private fun <T> io(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor { result.isCompleted }
        return runBlocking { result.await() }
    }

    private fun awaitStored(status: Int) = waitFor { io { store.data.first()[SettingsKeys.permissionStatus] } == status }

    @Test
    fun backupRestoreAndCancel() {
        val activity = open("BackupDest")
        val controller = DiRegistry.get().themeState
        io { store.edit { it[SettingsKeys.dailyGoal] = 7 } }
        activity.contentRoot.find("Backup and restore").click()
        activity.contentRoot.find("Back up").click()
        assertNull(activity.contentRoot.find("Restore"))
        waitFor { controller.backupFile.exists() && controller.backupFile.readBytes().contentEquals(controller.settingsFile.readBytes()) }
        val saved = controller.backupFile.readBytes()

        io { store.edit { it[SettingsKeys.dailyGoal] = 9 } }
        activity.contentRoot.find("Backup and restore").click()
        activity.contentRoot.find("Restore").click()
        assertNull(activity.contentRoot.find("Back up"))
        waitFor { controller.settingsFile.exists() && controller.settingsFile.readBytes().contentEquals(saved) }
        waitFor { !controller.progress.value.isRunning() && activity.contentRoot.find("Ready") != null }

        // Cancel resets only what the screen shows as running.
        controller.progress.value = ProgressState(true)
        activity.contentRoot.find("Cancel").click()
        assertTrue(controller.progress.value.isRunning())
        idle()
        assertEquals("Working", activity.contentRoot.find("Working").text)
        activity.contentRoot.find("Cancel").click()
        assertTrue(!controller.progress.value.isRunning())
    }

    @Test
    fun permissionUpdatesReachTheStoreOncePerStatus() {
        val activity = open("NotificationSettingsDest")
        val permission = DiRegistry.get().viewModelState.permission
        activity.contentRoot.find("Deny").click()
        idle()
        assertEquals("DENIED", activity.contentRoot.find("DENIED").text)
        awaitStored(2)

        // A change of the granted flag alone does not reach the store's collector again.
        io { store.edit { it[SettingsKeys.permissionStatus] = 0 } }
        activity.contentRoot.find("Permission granted").click()
        idle()
        assertTrue(activity.contentRoot.find("Permission granted").selected)
        // Waits for the writes queued before it: the collector's would come first.
        assertEquals(0, io { store.updateData { it }[SettingsKeys.permissionStatus] })

        activity.contentRoot.find("Allow").click()
        idle()
        awaitStored(1)
        activity.contentRoot.find("Ask again").click()
        idle()
        assertEquals("NOT_ASKED", activity.contentRoot.find("NOT_ASKED").text)
        awaitStored(0)
        assertEquals(1, permission.requestedRound)
    }

    @Test
    fun onboardingPagesMoveByOne() {
        val activity = open("OnboardingDest")
        fun page(button: String): String {
            activity.contentRoot.find(button).click()
            idle()
            return activity.contentRoot.find("Page ").text
        }
        assertEquals("Page 2 of 3", page("Next"))
        assertEquals("Page 3 of 3", page("Next"))
        assertEquals("Page 2 of 3", page("Previous"))
        assertEquals("Page 1 of 3", page("Previous"))
    }
}
