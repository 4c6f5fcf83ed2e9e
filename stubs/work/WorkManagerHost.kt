// Stand-in for WorkManagerImpl: the work database, app context, configuration and schedulers.
package work

import android.content.Context
import app.dispatch.SwitchingSupplier

class WorkManagerHost(
    val context: Context,
    val configuration: Configuration,
    val workDatabase: WorkDatabase,
    val schedulers: List<Scheduler>
) {
    /** Cancels the system jobs, resets the scheduled state and schedules everything eligible again. */
    fun rescheduleEligibleWork() {
        SwitchingSupplier(-1, this).invoke()
    }
}
