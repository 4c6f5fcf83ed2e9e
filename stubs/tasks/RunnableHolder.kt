// Stand-in for a holder of a deferred task that runs at most once.
package tasks

class RunnableHolder(private val task: Runnable) {
    private var done = false

    fun run() {
        if (done) return
        done = true
        task.run()
    }
}
