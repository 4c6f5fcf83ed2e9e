package com.apps.adrcotfas.goodtime

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import app.screen.PlayerViewModel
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
import timer.TimerService
import timer.TimerState
import timer.TimerStatus
import timer.TimerTick

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTest {
    @Test
    fun pauseAndResumeHandTheTimerOver() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val service = ((activity.`timerService$delegate` as Lazy<*>).value as PlayerViewModel).timerService
        SystemClock.setCurrentTimeMillis(5000)
        TimerService.baseTime = 1000
        service.state.value = TimerState(TimerStatus.RUNNING, startedAt = 4600)
        shadowOf(Looper.getMainLooper()).idle()
        val events = mutableListOf<TimerEvent>()
        service.listeners.add { events.add(it) }
        val job = activity.timerJob!!
        try {
            controller.pause()
            assertEquals(listOf<TimerEvent>(TimerTick(5600, true)), events)
            assertTrue(job.isCancelled)
            assertNull(activity.timerJob)

            service.state.value = TimerState(TimerStatus.PAUSED, startedAt = 4600, pausedAt = 4800)
            controller.resume()
            assertEquals(TimerEvent.RESUMED, events.last())
            assertNotNull(activity.timerJob)
            controller.pause()
            assertEquals(TimerTick(4800, false), events.last())
        } finally {
            TimerService.baseTime = 0
        }
    }

    @Test
    fun destroyCancelsTheTimerNotification() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val manager = controller.get().getSystemService(NotificationManager::class.java)!!
        manager.notify(43, Notification.Builder(controller.get(), "timer").build())
        assertNotNull(shadowOf(manager).getNotification(43))
        controller.pause().stop().destroy()
        assertNull(shadowOf(manager).getNotification(43))
    }
}
