// Stand-in for WorkManager's Schedulers.schedule: marks eligible work as scheduled and hands it to the schedulers.
package work

object WorkManagerScheduler {
    @JvmStatic
    fun schedule(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) {
        if (schedulers.isEmpty()) return
        val dao = database.workSpecDao()
        val ids: List<String>
        database.beginTransaction()
        try {
            ids = dao.eligibleForScheduling(configuration.maxSchedulerLimit)
            val now = System.currentTimeMillis()
            for (id in ids) dao.markScheduled(id, now)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        if (ids.isNotEmpty()) for (scheduler in schedulers) scheduler.schedule(ids)
    }
}
