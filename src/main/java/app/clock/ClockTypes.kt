package app.clock

import android.os.SystemClock
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

fun interface ClockSource {
    fun elapsedRealtime(): Long

    companion object System : ClockSource {
        override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    }
}

fun interface ClockRefresher {
    suspend fun refresh(elapsedRealtime: Long)
}

/** Emitted after a step change once the task is finished. */
object Stop

data class TaskSnapshot(val step: Any?)

class TaskStore(initialStep: Any?) {
    val state = MutableStateFlow(TaskSnapshot(initialStep))
}

/** A timer task: its state flow (with the current step), whether it is finished, and what takes each step. */
class TaskState(initialStep: Any? = null, val onStep: suspend (Any?) -> Unit) {
    val store = TaskStore(initialStep)
    @Volatile var finished = false
    /** The work of the current step, ended by the next one. */
    var work: Job? = null
}
