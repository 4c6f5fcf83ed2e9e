// Stand-in for EnqueueRunnable.processContinuation: stores the chain (parents first) and tells whether to schedule.
package enqueue

import work.WorkChain

object WorkCycleChecker {
    @JvmStatic
    fun process(chain: WorkChain): Boolean {
        var needsScheduling = false
        for (parent in chain.parents) {
            if (!parent.isEnqueued) needsScheduling = process(parent) || needsScheduling
        }
        val prerequisites = WorkChain.prerequisitesFor(chain)
        val dao = chain.workManager.workDatabase.workSpecDao()
        val blocked = prerequisites.any { !dao.hasSucceeded(it) }
        val now = System.currentTimeMillis()
        for (request in chain.work) {
            // Unlike WorkManager, unique names and ExistingWorkPolicy are ignored here.
            dao.insert(request, if (blocked) 4 else 0, now)
            for (prerequisite in prerequisites) dao.insertDependency(request.id, prerequisite)
            if (!blocked) needsScheduling = true
        }
        chain.isEnqueued = true
        return needsScheduling
    }
}
