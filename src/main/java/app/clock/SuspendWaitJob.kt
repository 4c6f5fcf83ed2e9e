package app.clock

import app.task.Waitable

// coroutine: delegate to job.run()
class SuspendWaitJob(private val job: Waitable) {
    /**
     * Completes only when job.run() returns. Any exception it throws propagates unchanged.
     */
    suspend operator fun invoke() {
        job.run()
    }
}
