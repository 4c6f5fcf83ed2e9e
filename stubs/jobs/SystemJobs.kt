// Stand-in for SystemJobScheduler.getPendingJobs / cancelJobById.
package jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.util.Log

/**
 * Keeps any job of this package, unlike WorkManager, which keeps only the jobs whose service is
 * its SystemJobService.
 */
object SystemJobs {
    @JvmStatic
    fun pendingJobs(context: Context, scheduler: JobScheduler?): List<JobInfo>? {
        if (scheduler == null) return null
        return try {
            scheduler.allPendingJobs.filter { it.service?.packageName == context.packageName }
        } catch (t: Throwable) {
            Log.e("SystemJobScheduler", "getAllPendingJobs() is not reliable on this device.", t)
            null
        }
    }

    @JvmStatic
    fun cancel(scheduler: JobScheduler?, jobId: Int) {
        try {
            scheduler?.cancel(jobId)
        } catch (t: Throwable) {
            Log.e("SystemJobScheduler", "Exception while trying to cancel job ($jobId)", t)
        }
    }
}
