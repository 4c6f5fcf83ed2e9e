@file:JvmName("ElapsedTime")

package timing

import timer.TimerState
import timer.TimerStatus

/** Milliseconds already used up by the current session, read on the clock. */
fun consumed(state: TimerState, clock: () -> Long): Long = when (state.status) {
    TimerStatus.RUNNING -> clock() - state.startedAt
    TimerStatus.PAUSED -> state.pausedAt - state.startedAt
    else -> 0L
}
