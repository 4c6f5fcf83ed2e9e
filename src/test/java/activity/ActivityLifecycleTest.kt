/*
 * Robolectric tests of how the main activity hands the timer over across its lifecycle. Pausing
 * the activity must cancel its timer job and send the listeners a tick. Resuming must send RESUMED
 * and start a new job, and destroying must cancel the timer notification. The first test reaches
 * the player view model through the activity's lazy delegate and adds its own listener to record
 * the events.
 */
package activity

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import app.screen.PlayerViewModel
import com.apps.adrcotfas.goodtime.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timer.TimerEvent
import timer.TimerListener
import timer.TimerStatus
import timer.TimerTick

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTest {
    @Test
    fun pauseAndResumeHandTheTimerOver() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        val player = (activity.`timerService$delegate` as Lazy<*>).value as PlayerViewModel
        val service = player.timerService
        // The screen's status display is the listener the hand-off talks to.
        assertEquals(listOf<TimerListener>(player.display), service.listeners)
        val events = mutableListOf<TimerEvent>()
        service.listeners.add { events.add(it) }
        // The clock reads 4600 at Start and 5000 afterwards, so 400 ms of the session are used
        // when the activity pauses.
        SystemClock.setCurrentTimeMillis(4600)
        activity.contentRoot.find("Start").click()
        looper.idle()
        SystemClock.setCurrentTimeMillis(5000)
        val job = activity.timerJob!!
        // Events from the start are dropped so that only the pause hand-off is checked.
        events.clear()

        controller.pause()
        // The base is the session length (25 minutes) less the 400 ms used, from 5000.
        assertEquals(listOf<TimerEvent>(TimerTick(1_500_000 - 400 + 5000, true)), events)
        assertTrue(job.isCancelled)
        assertNull(activity.timerJob)

        controller.resume()
        assertEquals(TimerEvent.RESUMED, events.last())
        assertNotNull(activity.timerJob)
        activity.contentRoot.find("Pause").click()
        looper.idle()
        val paused = service.state.value
        assertEquals(TimerStatus.PAUSED, paused.status)
        // With the timer already paused, the activity's pause sends the paused time with isRunning
        // false instead of a chronometer base.
        controller.pause()
        assertEquals(TimerTick(paused.pausedAt, false), events.last())
    }

    @Test
    fun destroyCancelsTheTimerNotification() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val manager = controller.get().getSystemService(NotificationManager::class.java)!!
        // The notification is posted directly, so only the destroy path can be what removes it.
        manager.notify(43, Notification.Builder(controller.get(), "timer").build())
        assertNotNull(shadowOf(manager).getNotification(43))
        controller.pause().stop().destroy()
        assertNull(shadowOf(manager).getNotification(43))
    }
}
