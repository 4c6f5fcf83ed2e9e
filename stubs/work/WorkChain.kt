// Stand-in for WorkContinuationImpl: a chain of work requests after its parent chains.
package work

import app.dispatch.SwitchingSupplier

class WorkChain(val workManager: WorkManagerHost, val work: List<WorkRequest>, val parents: List<WorkChain> = emptyList()) {
    var isEnqueued = false

    /** The ids of this chain's own requests. */
    val allIds: List<String> = work.map { it.id }

    fun enqueue() {
        SwitchingSupplier(27, this).invoke()
    }

    override fun toString(): String = "WorkChain(ids=$allIds, parents=${parents.size})"

    companion object {
        @JvmStatic
        fun prerequisitesFor(chain: WorkChain): Set<String> {
            val ids = HashSet<String>()
            for (parent in chain.parents) ids.addAll(parent.allIds)
            return ids
        }
    }
}
