/*
 * Saves the current state's entry, updating it by id when the saved entry has an id and otherwise
 * inserting a holder copy through the entry DAO, then clears the data source.
 */
package app.core

import app.storage.SetupHandle
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope

class SyncRangeLambda(
    private val owner: ScopeHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = owner.repository
        val state = owner.stateFlow
        val kind = state.value.entry
        val other = state.value.savedEntry
        val duration: Long? = other?.let { it.id }
        // A saved entry whose id is null takes the insert path, just as a missing saved entry
        // does.
        if (duration != null) {
            val size = kind.id
            repository.update(size, kind)
        } else {
            val holder = repository.entryDao
            val copy = kind.copyAsHolder()
            // The insert runs as a Callable wrapped in DispatchLambda kind 12 and is passed to
            // SetupHandle.perform on the DAO's database.
            SetupHandle.perform(holder.db, DispatchLambda(12, Callable { holder.insert(copy) }), false, true)
        }
        // Clearing happens only after either path returns, so if the update or the insert throws,
        // the data source is left as it was.
        owner.dataSource.clear()
    }
}
