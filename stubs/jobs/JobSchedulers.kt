// Stand-in for WorkManager's JobScheduler helper: the work manager's own namespace (API 34+).
package jobs

import android.app.job.JobScheduler
import android.content.Context

object JobSchedulers {
    @JvmStatic
    fun forContext(context: Context): JobScheduler =
        context.getSystemService(JobScheduler::class.java)!!.forNamespace("androidx.work.systemjobscheduler")
}
