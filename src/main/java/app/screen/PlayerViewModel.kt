package app.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.ClockRefresher
import app.clock.ClockSource
import app.clock.CollectFlowJob
import app.clock.PeriodicClockRefresh
import app.clock.SuspendWaitJob
import app.clock.TaskSnapshot
import app.clock.TaskState
import app.settings.AppSettings
import app.settings.SessionSettings
import data.Repository
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timer.Timer
import timer.TimerDisplay
import timer.TimerService
import timer.TimerStatus
import timing.consumed

/** View model of the timer screen. */
class PlayerViewModel(@JvmField val timerService: TimerService, settings: Flow<AppSettings>, sessions: Repository.SessionDao) : ViewModel() {
    @JvmField
    val downloadManager: Timer = Timer()

    /** What the timer screen shows; MainActivity's pause and resume hand-off talks to it. */
    @JvmField
    val display = TimerDisplay(timerService)

    /** The work minutes of the stored session settings: the length of a session. */
    @JvmField
    val workMinutes: StateFlow<Int> =
        settings.map { it.sessionSettings.workMinutes }.stateIn(viewModelScope, SharingStarted.Eagerly, SessionSettings().workMinutes)

    // Follows the timer's status: while it runs, the clock refreshes once a second until the status changes.
    private val clockTask = TaskState(timerService.state.value.status) { step ->
        if (step == TimerStatus.RUNNING) SuspendWaitJob { PeriodicClockRefresh(ClockSource.System, ClockRefresher { refresh(it) })() }()
    }

    init {
        timerService.listeners.add(display)
        // A finished session is recorded under the stored current label, with its length in minutes.
        timerService.onFinish = {
            val minutes = (TimerService.baseTime / 60_000).toInt()
            val day = LocalDate.now()
            viewModelScope.launch(Dispatchers.IO) { sessions.insert(settings.first().productivityLabel, day, minutes) }
        }
        viewModelScope.launch { CollectFlowJob(clockTask)() }
        viewModelScope.launch {
            timerService.state.collect {
                clockTask.finished = it.status == TimerStatus.FINISHED
                clockTask.store.state.value = TaskSnapshot(it.status)
            }
        }
    }

    fun start() = timerService.start(workMinutes.value * 60_000L)

    fun pause() = timerService.pause()

    fun resume() = timerService.resume()

    fun stop() = timerService.stop()

    private fun refresh(now: Long) {
        if (consumed(timerService.state.value, timerService.clock) >= TimerService.baseTime) timerService.finish()
        display.show(now)
    }
}
