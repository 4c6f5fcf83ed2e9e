package app.screen

import androidx.lifecycle.ViewModel
import timer.Timer
import timer.TimerService

/** View model of the timer screen. */
class PlayerViewModel(@JvmField val timerService: TimerService) : ViewModel() {
    @JvmField
    val downloadManager: Timer = Timer()
}
