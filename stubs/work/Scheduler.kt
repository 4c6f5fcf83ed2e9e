// Stand-in for WorkManager's Scheduler: receives the ids of work specs to schedule.
package work

fun interface Scheduler {
    fun schedule(workSpecIds: List<String>)
}
