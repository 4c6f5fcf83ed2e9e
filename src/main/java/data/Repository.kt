package data

import android.database.sqlite.SQLiteDatabase
import app.core.ScopeHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Labels (synced ones and the localLabel table) and the saved entry of each label. */
class Repository(database: SQLiteDatabase) {
    data class Label(val id: Long, val name: String)

    class LabelDao(val database: SQLiteDatabase)

    class EntryDao(val db: SQLiteDatabase) {
        val rows = MutableStateFlow<Map<Long, ScopeHolder.Entry>>(emptyMap())

        fun insert(entry: ScopeHolder.Entry): Long {
            var id = 0L
            rows.update { all -> id = (all.keys.maxOrNull() ?: 0L) + 1; all + (id to entry.copy(id = id)) }
            return id
        }
    }

    val labelDao = LabelDao(database)
    val entryDao = EntryDao(database)

    /** Labels that came from a sync; set by whoever syncs. */
    val syncedLabels = MutableStateFlow<List<Label>>(emptyList())

    init {
        database.execSQL("CREATE TABLE IF NOT EXISTS localLabel (id INTEGER PRIMARY KEY, name TEXT NOT NULL)")
    }

    fun labelsFlow(): Flow<List<Label>> = syncedLabels

    /** The saved entry of each id, in the order of ids (null where none is saved). */
    fun observeByIds(ids: List<*>): Flow<List<ScopeHolder.Entry?>> = entryDao.rows.map { rows -> ids.map { rows[it] } }

    fun update(id: Long?, entry: ScopeHolder.Entry) = entryDao.rows.update { it + (id!! to entry) }
}
