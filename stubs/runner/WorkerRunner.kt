// Stand-in for a WorkManager runnable whose run() the shrinker made static: runs its work on the calling thread.
package runner

class WorkerRunner(private val work: Runnable) {
    companion object {
        @JvmStatic
        fun run(runner: WorkerRunner) = runner.work.run()
    }
}
