/*
 * Collects the timer service's state from the activity's player view model and skips the first
 * value. It turns each later state into a TimerTick and sends it to every listener.
 */
package main

import app.screen.PlayerViewModel
import com.apps.adrcotfas.goodtime.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import timer.TimerService
import timer.TimerStatus
import timer.TimerTick
import timing.consumed

/** While the activity is resumed, tells the timer's listeners each change of the timer state. */
class TimerSyncBlock(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = ((activity.`timerService$delegate` as Lazy<*>).value as PlayerViewModel).timerService
        service.state.drop(1).collect { state ->
            val base = if (state.isPaused()) state.pausedAt else TimerService.baseTime - consumed(state, service.clock) + service.clock()
            val tick = TimerTick(base, state.status == TimerStatus.RUNNING)
            service.listeners.forEach { it.onEvent(tick) }
        }
    }
}
