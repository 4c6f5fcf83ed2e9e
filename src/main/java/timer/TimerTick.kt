package timer

/** The chronometer base (or the paused time) and whether the timer runs. */
data class TimerTick(val updateTime: Long, val isRunning: Boolean) : TimerEvent()
