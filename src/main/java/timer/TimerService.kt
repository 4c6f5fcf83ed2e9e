package timer

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/** Owns the timer state, its clock and the listeners told about ticks and resume events. */
class TimerService(
    @JvmField val clock: () -> Long = { SystemClock.elapsedRealtime() },
) {
    @JvmField
    val state = MutableStateFlow(TimerState())

    @JvmField
    val listeners: MutableList<TimerListener> = CopyOnWriteArrayList()

    /** Starts a session of [length] milliseconds, counted from now. */
    fun start(length: Long) {
        baseTime = length
        state.value = TimerState(TimerStatus.RUNNING, startedAt = clock())
    }

    fun pause() {
        state.value = state.value.copy(status = TimerStatus.PAUSED, pausedAt = clock())
    }

    /** Runs on from the paused time: the time used before the pause still counts. */
    fun resume() {
        val paused = state.value
        state.value = TimerState(TimerStatus.RUNNING, startedAt = clock() - (paused.pausedAt - paused.startedAt))
    }

    fun stop() {
        state.value = TimerState()
    }

    /** Told when a session finishes; the player view model records the session. */
    @JvmField
    var onFinish: () -> Unit = {}

    /** A work session has run its full length: the one place where a session finishes. */
    fun finish() {
        state.value = TimerState(TimerStatus.FINISHED)
        onFinish()
    }

    companion object {
        /** The length of the current session; the chronometer base is this less the time used, from now. */
        @JvmField
        var baseTime: Long = 0L
    }
}
