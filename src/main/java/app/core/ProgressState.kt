package app.core

/** Whether a backup or restore is still running. */
data class ProgressState(private val running: Boolean = false) {
    fun isRunning(): Boolean = running
}
