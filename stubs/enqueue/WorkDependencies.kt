// Stand-in for WorkManager's checkContentUriTriggerWorkerLimits: refuses an enqueue over the content-URI worker limit.
package enqueue

import work.Configuration
import work.WorkChain
import work.WorkDatabase

object WorkDependencies {
    @JvmStatic
    fun prepare(database: WorkDatabase, configuration: Configuration, chain: WorkChain) {
        val added = countNew(chain)
        if (added == 0) return
        val enqueued = database.workSpecDao().countUnfinishedContentUriWorkers()
        val limit = configuration.contentUriTriggerWorkersLimit
        if (enqueued + added > limit) {
            throw IllegalArgumentException(
                "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: $limit;\n" +
                    "already enqueued count: $enqueued;\ncurrent enqueue operation count: $added."
            )
        }
    }

    private fun countNew(chain: WorkChain): Int {
        if (chain.isEnqueued) return 0
        return chain.work.count { it.hasContentUriTriggers } + chain.parents.sumOf { countNew(it) }
    }
}
