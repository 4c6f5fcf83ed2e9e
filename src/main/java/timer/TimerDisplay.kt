package timer

import kotlinx.coroutines.flow.MutableStateFlow
import models.StatusModel
import timing.consumed

/**
 * The timer's status and time left as the timer screen shows them. It is one of the timer's
 * listeners: a tick of a running timer gives the chronometer base (the clock time at which the
 * session ends), RESUMED reads the timer again, and the clock refresh moves the shown time on.
 */
class TimerDisplay(private val service: TimerService) : TimerListener {
    private var end = 0L

    @JvmField
    val status = MutableStateFlow(StatusModel(TimerStatus.READY.name))

    override fun onEvent(event: TimerEvent) {
        end = if (event is TimerTick && event.isRunning) {
            event.updateTime
        } else {
            TimerService.baseTime - consumed(service.state.value, service.clock) + service.clock()
        }
        show(service.clock())
    }

    fun show(now: Long) {
        val state = service.state.value
        val left = when (state.status) {
            TimerStatus.RUNNING -> end - now
            TimerStatus.PAUSED -> TimerService.baseTime - consumed(state, service.clock)
            else -> null
        }
        val seconds = left?.let { (it.coerceAtLeast(0) + 999) / 1000 }
        status.value = StatusModel(state.status.name + (seconds?.let { " %02d:%02d".format(it / 60, it % 60) } ?: ""))
    }
}
