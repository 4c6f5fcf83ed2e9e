package data

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.driver.SupportSQLiteConnection
import androidx.room.invalidation.CallbackAdapter
import androidx.room.invalidation.ConnectionManager
import androidx.room.invalidation.DatabaseConfig
import androidx.room.invalidation.DatabaseOperations
import androidx.room.invalidation.DelegateResult
import androidx.room.invalidation.MigrationRunner
import androidx.room.invalidation.MultiInstanceTracker
import androidx.room.invalidation.RoomConnection
import androidx.room.invalidation.StateSupplier
import androidx.sqlite.SQLiteConnection
import app.core.DelegatingCallback
import app.core.DispatchLambda
import kotlin.concurrent.withLock
import openhelper.LazyOpenHelper
import tracking.TableObserver

/**
 * The app's database: [NAME] in the no-backup directory with write-ahead logging, opened through the open
 * helper path (DispatchLambda 14, SwitchingSupplier 23) with the tables of [TABLES]. Writes go through
 * [write]; when the outermost transaction ends, observers of the written tables are told (DelegatingCallback 14).
 */
class AppDatabase(context: Context) : MigrationRunner() {
    /** True when this open created the file. */
    var created = false
        private set

    // The schema: creates the tables on first open and checks them on each open.
    private val schema = object : RoomOpenDelegate("", VERSION, "") {
        override fun createAllTables(connection: SQLiteConnection) = TABLES.values.forEach { (connection as SupportSQLiteConnection).db.execSQL(it) }
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) { created = true }
        override fun onOpen(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection): DelegateResult {
            val db = (connection as SupportSQLiteConnection).db.db
            val missing = TABLES.keys.filter { DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = ? AND name = ?", arrayOf("table", it)) == 0L }
            return DelegateResult(missing.isEmpty(), "missing tables $missing")
        }
    }

    override fun migrateToVersion(config: DatabaseConfig): Any =
        LazyOpenHelper(config.context, config.name, CallbackAdapter(ConnectionManager(schema), VERSION), true, false)

    val db: SQLiteDatabase = (DispatchLambda(14, this).invoke(DatabaseConfig(context, NAME)) as LazyOpenHelper)
        .apply { setWriteAheadLoggingEnabled(true) }.writableDatabase

    private val tracker = MultiInstanceTracker(object : MultiInstanceTracker.Database {
        override fun inCompatibilityMode() = false

        override fun isOpen() = db.isOpen
    })
    private val notifyInvalidated =
        DelegatingCallback(1, tracker, MultiInstanceTracker::class.java, "notifyInvalidated", "notifyInvalidated(Ljava/util/Set;)V", 0, 0, 14)

    // Tracking a table marks it; only writes to tracked tables are told.
    private val nothing = object : Function2<Any?, Any?, Any?> {
        override fun invoke(name: Any?, continuation: Any?): Any = Unit
    }
    private val operations = DatabaseOperations({ name, block, frame -> block.invoke(name, frame) }, TABLES.keys.toTypedArray(), nothing, nothing)
    private val connection = RoomConnection(operations, StateSupplier(tracker, 2))
    private val written = LinkedHashSet<String>()

    /** Registers [observer] and tracks [tables] from then on. */
    suspend fun addObserver(observer: TableObserver, tables: Array<String>) {
        // Tracking runs its steps without suspending, so the lock is released on this thread.
        tracker.lock.lock()
        try {
            tracker.observers[observer] = observer
            connection.startTracking(tables.map { TABLES.keys.indexOf(it) }.filter { it >= 0 }.toIntArray())
        } finally {
            tracker.lock.unlock()
        }
    }

    fun removeObserver(observer: TableObserver) = tracker.lock.withLock { tracker.observers.remove(observer) }

    /** Runs [block] in a transaction; when the outermost one ends, observers of the tables written in it are told. */
    fun <R> runInTransaction(block: () -> R): R {
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
            if (!db.inTransaction()) {
                val tables = tracker.lock.withLock { written.filter { it in operations.tracked }.toSet().also { written.clear() } }
                if (tables.isNotEmpty()) notifyInvalidated.invoke(tables)
            }
        }
    }

    /** Writes to [table] in a transaction. */
    fun <R> write(table: String, block: (SQLiteDatabase) -> R): R = runInTransaction {
        tracker.lock.withLock { written.add(table) }
        block(db)
    }

    companion object {
        const val NAME = "productivity.db"
        const val VERSION = 1

        /** Each table with the statement that creates it. */
        val TABLES = linkedMapOf(
            "localLabel" to "CREATE TABLE localLabel (id INTEGER PRIMARY KEY, name TEXT NOT NULL UNIQUE, colorIndex INTEGER NOT NULL, orderIndex INTEGER NOT NULL)",
            "entry" to "CREATE TABLE entry (id INTEGER PRIMARY KEY, source TEXT, first TEXT, second TEXT, enabled INTEGER NOT NULL, active INTEGER NOT NULL)",
            "session" to "CREATE TABLE session (id INTEGER PRIMARY KEY, label TEXT NOT NULL, day INTEGER NOT NULL, minutes INTEGER NOT NULL)",
        )
    }
}
