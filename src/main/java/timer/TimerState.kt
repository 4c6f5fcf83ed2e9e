package timer

/** Snapshot of the timer; times are elapsedRealtime milliseconds of the timer's clock. */
data class TimerState(
    @JvmField val status: TimerStatus = TimerStatus.READY,
    @JvmField val startedAt: Long = 0L,
    @JvmField val pausedAt: Long = 0L,
) {
    fun isPaused(): Boolean = status == TimerStatus.PAUSED
}
