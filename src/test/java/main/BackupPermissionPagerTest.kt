/*
 * Exercises the backup, notification permission and onboarding screens of MainActivity under
 * Robolectric. open builds the activity and moves to a destination, idling the main looper before
 * and after the click. io runs a suspending block on Dispatchers.IO while await keeps polling, so
 * store reads and edits never hold up the main looper. The backup test covers restore with no
 * backup, a backup, a week-start change undone by restore, the action counter and the cancel
 * button. The permission test covers the status read from the store, the switch, and the system
 * request. The pager test steps through three pages.
 */
package main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.core.ProgressState
import app.settings.SettingsKeys
import com.apps.adrcotfas.goodtime.MainActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import support.await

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

    /**
     * This is a getter, so each use asks DiRegistry for the repository it holds at that moment
     * rather than one captured when the test was built.
     */
    private val store get() = DiRegistry.get().settingsRepository.dataStore

    // Store edits run their transform on the caller's dispatcher (main for the app's), so the test
    // edits off the main thread and keeps the main looper running meanwhile.
    private fun <T> io(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // runBlocking is reached only after the job has completed, so await returns the value or
        // rethrows the block's exception without suspending.
        await { result.isCompleted }
        return runBlocking { result.await() }
    }

    /**
     * Polls until the stored permission status equals the given number. In these tests the screen
     * shows DENIED when it is 2 and GRANTED when it is 1.
     */
    private fun awaitStored(status: Int) = await { io { store.data.first()[SettingsKeys.permissionStatus] } == status }

    /**
     * Reads the decoded settings on IO and returns the first day of the week, which is 1 or 7 in
     * these tests.
     */
    private fun weekStart() = io { DiRegistry.get().settingsRepository.settings.first() }.firstDayOfWeek

    @Test
    fun restoreGoesThroughTheStoreAndCancelResets() {
        val activity = open("BackupDest")
        val controller = DiRegistry.get().themeState
        fun dialog(action: String) {
            activity.contentRoot.find("Backup and restore").click()
            activity.contentRoot.find(action).click()
            // Picking an action closes the dialog, so its Back up entry is gone.
            assertNull(activity.contentRoot.find("Back up"))
        }
        assertEquals("No backup yet", activity.contentRoot.find("No backup yet").text)
        dialog("Restore")
        // Restoring before any backup exists shows a message instead of changing the settings.
        await { activity.contentRoot.find("Nothing to restore: no backup") != null }

        // Week start 1 is stored before the backup, so the later restore must bring back 1.
        io { store.edit { it[SettingsKeys.firstDayOfWeek] = 1 } }
        dialog("Back up")
        await { activity.contentRoot.find("Backup saved") != null }
        assertNull(activity.contentRoot.find("Nothing to restore"))
        // The week start changes on the settings screen, then the restore brings the backed-up one back.
        activity.contentRoot.find("SettingsDest").click()
        activity.contentRoot.find("Week start").find("Sunday").click()
        await { weekStart() == 7 }
        // Away from the screen for longer than any sharing timeout: the counter still moves once per action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        activity.contentRoot.find("BackupDest").click()
        dialog("Restore")
        await { weekStart() == 1 }
        // Three actions ran, the failed restore, the backup and the restore, so the counter reads
        // 3.
        await { activity.contentRoot.find("Backups and restores done: 3") != null && activity.contentRoot.find("Ready") != null }

        // Cancel resets only what the screen shows as running.
        controller.progress.value = ProgressState(true)
        activity.contentRoot.find("Cancel").click()
        // The first Cancel comes before the screen has recomposed with the running state, so the
        // progress stays running. After idle the screen shows Working, and the second Cancel stops
        // the work.
        assertTrue(controller.progress.value.isRunning())
        idle()
        assertEquals("Working", activity.contentRoot.find("Working").text)
        activity.contentRoot.find("Cancel").click()
        assertTrue(!controller.progress.value.isRunning())
    }

    @Test
    fun permissionStartsFromTheStoreAndAsksTheSystemAgain() {
        val activity = open("AboutDest")
        // Status 2 and the granted flag are written before the notification screen opens, so the
        // screen starts from them.
        io { store.edit { it[SettingsKeys.permissionStatus] = 2; it[SettingsKeys.permissionGranted] = true } }
        activity.contentRoot.find("NotificationSettingsDest").click()
        await { activity.contentRoot.find("DENIED") != null }
        assertTrue(activity.contentRoot.find("Permission granted").selected)
        awaitStored(2)

        // The switch writes its flag; a change of the flag alone does not store the status again.
        io { store.edit { it[SettingsKeys.permissionStatus] = 0 } }
        activity.contentRoot.find("Permission granted").click()
        idle()
        assertFalse(activity.contentRoot.find("Permission granted").selected)
        await { io { store.data.first()[SettingsKeys.permissionGranted] } == false }
        // updateData with the identity transform runs in turn with other updates, so it reads the
        // value after earlier edits. The status is still 0.
        assertEquals(0, io { store.updateData { it }[SettingsKeys.permissionStatus] })

        activity.contentRoot.find("Ask again").click()
        idle()
        assertEquals("NOT_ASKED", activity.contentRoot.find("NOT_ASKED").text)
        // Ask again resets the shown status to NOT_ASKED and starts a system request for
        // POST_NOTIFICATIONS, which the test answers with a grant.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        awaitStored(1)
        assertEquals("GRANTED", activity.contentRoot.find("GRANTED").text)
        activity.contentRoot.find("Deny").click()
        idle()
        // Deny stores status 2 again.
        awaitStored(2)
    }

    @Test
    fun onboardingPagesMoveByOne() {
        val activity = open("OnboardingDest")
        fun page(button: String): String {
            activity.contentRoot.find(button).click()
            idle()
            return activity.contentRoot.find("Page ").text
        }
        // Next and Previous each move one page within the three, starting from page 1.
        assertEquals("Page 2 of 3", page("Next"))
        assertEquals("Page 3 of 3", page("Next"))
        assertEquals("Page 2 of 3", page("Previous"))
        assertEquals("Page 1 of 3", page("Previous"))
    }
}
