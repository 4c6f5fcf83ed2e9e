/*
 * Runs a whole timer session on MainActivity under Robolectric, with a one-minute work length and
 * the alarm overlay stored before the screen shows them. Time moves only through the paused main
 * looper's idleFor, so the status text can be checked at exact seconds. The test covers the
 * countdown, a pause that leaves nothing scheduled, the finish that turns the screen on, the
 * dismissal, and the stop back to READY.
 */
package main

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import com.apps.adrcotfas.goodtime.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import support.await

@RunWith(RobolectricTestRunner::class)
class TimerScreenTest {
    @Test
    fun aStartedSessionCountsDownFinishesWithTheAlarmOverlayAndStops() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        runBlocking {
            DiRegistry.get().settingsRepository.dataStore.edit {
                it[SettingsKeys.sessionSettings] = """{"workMinutes":1}"""
                it[SettingsKeys.alarmOverlay] = true
            }
        }
        // Waits until the screen reflects the stored one-minute session before starting.
        await(activity, 10_000) { activity.contentRoot.find("Work: 1 min") != null }
        // The status is the first child of the Stop button's parent.
        fun status() = activity.contentRoot.find("Stop").parent.children.first().text

        activity.contentRoot.find("Start").click()
        looper.idle()
        assertEquals("RUNNING 01:00", status())
        looper.idleFor(Duration.ofSeconds(3))
        // Three seconds of looper time take the minute down to 00:57.
        assertEquals("RUNNING 00:57", status())
        // Pause ends the clock refresh: nothing is due while paused; Resume moves the time again.
        activity.contentRoot.find("Pause").click()
        looper.idleFor(Duration.ofSeconds(5))
        // A next scheduled time of zero means no task is queued on the main looper.
        assertEquals(listOf("PAUSED 00:57", Duration.ZERO), listOf(status(), looper.nextScheduledTaskTime))
        activity.contentRoot.find("Resume").click()

        // Past the stored minute the session finishes and, with alarmOverlay on, the overlay shows.
        looper.idleFor(Duration.ofSeconds(58))
        assertEquals(listOf("FINISHED", true), listOf(status(), shadowOf(activity).turnScreenOn))
        activity.contentRoot.find("Dismiss alarm").click()
        looper.idle()
        assertNull(activity.contentRoot.find("Dismiss alarm"))
        // Dismissing the overlay clears the screen-on flag it had set.
        assertEquals(false, shadowOf(activity).turnScreenOn)

        activity.contentRoot.find("Stop").click()
        looper.idle()
        looper.idleFor(Duration.ofSeconds(5))
        // After the stop, the status is READY and no task stays queued.
        assertEquals(listOf("READY", Duration.ZERO), listOf(status(), looper.nextScheduledTaskTime))
    }

}
