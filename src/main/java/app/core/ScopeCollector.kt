package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Kind 1: each value is the id of the edited entry; the entry saved under it becomes the saved one. */
class ScopeCollector(private val owner: ScopeHolder, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.setSavedEntry(value?.let { withContext(Dispatchers.IO) { owner.repository.entryDao.get(it) } })
    }
}
