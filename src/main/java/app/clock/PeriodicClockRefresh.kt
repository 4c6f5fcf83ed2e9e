/*
 * Until cancelled, hands the clock's elapsed realtime to the refresher roughly every second.
 */
package app.clock

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// coroutine: forever { delay 1 second, update clock state }
class PeriodicClockRefresh(
    private val clock: ClockSource,
    private val refresher: ClockRefresher,
) {
    suspend operator fun invoke() {
        while (true) {
            // The delay comes first, so no refresh happens at start.
            delay(1.seconds)
            refresher.refresh(clock.elapsedRealtime())
        }
    }
}
