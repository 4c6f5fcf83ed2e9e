package data

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.core.ScopeHolder
import app.db.DbFlows
import app.dispatch.SwitchingSupplier
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import labels.LabelStore
import labelsync.LabelSync
import model.ConfigCopy
import model.ConfigHolder
import model.ConfigSource
import model.LabelItem

/** Labels (synced ones and the localLabel table) and the saved entries, in the app database. */
class Repository(database: AppDatabase, val sync: LabelSync = LabelSync()) {
    data class Label(val id: Long, val name: String)

    /** The localLabel table; a label with a name already stored replaces it and keeps its id. */
    class LabelDao(val database: AppDatabase) : LabelStore {
        override fun insert(label: LabelItem) = database.write("localLabel") {
            it.execSQL(
                "INSERT INTO localLabel (name, colorIndex, orderIndex) VALUES (?, ?, ?) " +
                    "ON CONFLICT(name) DO UPDATE SET colorIndex = excluded.colorIndex, orderIndex = excluded.orderIndex",
                arrayOf<Any>(label.name, label.colorIndex, label.orderIndex)
            )
        }

        override fun labels(): Flow<List<LabelItem>> = DbFlows.observeQuery(database, arrayOf("localLabel")) { db ->
            db.rawQuery("SELECT name, colorIndex, orderIndex FROM localLabel ORDER BY orderIndex, name", null).use {
                buildList { while (it.moveToNext()) add(LabelItem(it.getString(0), it.getLong(1), it.getInt(2))) }
            }
        }
    }

    /** The entry table: one row per saved entry. */
    class EntryDao(val db: AppDatabase) {
        fun insert(entry: ScopeHolder.Entry): Long = db.write("entry") { it.insertOrThrow("entry", null, values(entry)) }

        /** The entry saved under id, or null. */
        fun get(id: Any?): ScopeHolder.Entry? = query("WHERE id = ?", arrayOf(id.toString())).firstOrNull()

        /** Every saved entry by id, again after each write. */
        val rows: Flow<Map<Long, ScopeHolder.Entry>> = DbFlows.observeQuery(db, arrayOf("entry")) { query("", null).associateBy { it.id as Long } }

        private fun query(where: String, args: Array<String>?): List<ScopeHolder.Entry> =
            db.db.rawQuery("SELECT id, source, first, second, enabled, active FROM entry $where ORDER BY id", args).use {
                buildList {
                    while (it.moveToNext()) add(ScopeHolder.Entry(it.getLong(0), ConfigCopy(it.text(1)?.let(::ConfigSource), it.text(2)?.let(::ConfigHolder), it.text(3)?.let(::ConfigHolder), it.getInt(4) != 0, it.getInt(5) != 0)))
                }
            }

        private fun Cursor.text(index: Int): String? = if (isNull(index)) null else getString(index)
    }

    /** The session table: one row per finished work session, its label, day (epoch day) and minutes. */
    class SessionDao(val database: AppDatabase) {
        fun insert(label: String, day: LocalDate, minutes: Int) = database.write("session") {
            it.execSQL("INSERT INTO session (label, day, minutes) VALUES (?, ?, ?)", arrayOf<Any>(label, day.toEpochDay(), minutes))
        }

        /** The minutes of each label and epoch day, again after each write. */
        fun minutes(): Flow<Map<Pair<String, Long>, Int>> = DbFlows.observeQuery(database, arrayOf("session")) { db ->
            db.rawQuery("SELECT label, day, SUM(minutes) FROM session GROUP BY label, day", null).use {
                buildMap { while (it.moveToNext()) put(it.getString(0) to it.getLong(1), it.getInt(2)) }
            }
        }
    }

    val labelDao = LabelDao(database)
    val entryDao = EntryDao(database)
    val sessionDao = SessionDao(database)

    init {
        if (database.created) SwitchingSupplier(21, labelDao).invoke()
    }

    fun labelsFlow(): Flow<List<Label>> = sync.labels

    /** The saved entry of each id, in the order of ids (null where none is saved), again after each write. */
    fun observeByIds(ids: List<*>): Flow<List<ScopeHolder.Entry?>> =
        DbFlows.observeQuery(entryDao.db, arrayOf("entry")) { ids.map(entryDao::get) }

    /** Stores entry under id. */
    fun update(id: Long?, entry: ScopeHolder.Entry) = entryDao.db.write("entry") {
        it.insertWithOnConflict("entry", null, values(entry).apply { put("id", id!!) }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    private companion object {
        fun values(entry: ScopeHolder.Entry) = android.content.ContentValues().apply {
            val config = entry.config
            put("source", config.source?.name)
            put("first", config.first?.name)
            put("second", config.second?.name)
            put("enabled", config.enabled)
            put("active", config.active)
        }
    }
}
