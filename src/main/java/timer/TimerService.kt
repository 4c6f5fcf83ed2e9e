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

    companion object {
        /** The chronometer base of the running session. */
        @JvmField
        var baseTime: Long = 0L
    }
}
