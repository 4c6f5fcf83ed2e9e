// Stand-in for WorkManager's Room database: the workspec and dependency tables on android.database.sqlite.
package work

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import room.SharedStatement

class WorkDatabase(val db: SQLiteDatabase) {
    private val dao = WorkSpecDao(this)

    init {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL, " +
                "worker_class_name TEXT NOT NULL, schedule_requested_at INTEGER NOT NULL DEFAULT -1, " +
                "last_enqueue_time INTEGER NOT NULL DEFAULT 0, minimum_retention_duration INTEGER NOT NULL DEFAULT 0, " +
                "content_uri_triggers INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, " +
                "PRIMARY KEY (work_spec_id, prerequisite_id), " +
                "FOREIGN KEY (work_spec_id) REFERENCES workspec (id) ON UPDATE CASCADE ON DELETE CASCADE, " +
                "FOREIGN KEY (prerequisite_id) REFERENCES workspec (id) ON UPDATE CASCADE ON DELETE CASCADE)"
        )
        // A deleted workspec row takes its dependency rows with it.
        db.setForeignKeyConstraintsEnabled(true)
    }

    /**
     * Opens the SQLite transaction directly, without the main-thread check that Room's
     * beginTransaction makes unless main-thread queries are allowed.
     */
    fun beginTransaction() = db.beginTransaction()
    fun setTransactionSuccessful() = db.setTransactionSuccessful()
    fun endTransaction() = db.endTransaction()

    // Room refuses a blocking transaction inside a suspending one; this database has no suspending transactions.
    fun assertNotSuspendingTransaction() {}

    fun workSpecDao(): WorkSpecDao = dao
}

/** State numbers: 0 enqueued, 1 running, 2 succeeded, 3 failed, 4 blocked, 5 cancelled. */
class WorkSpecDao(val database: WorkDatabase) {
    private val db get() = database.db

    val resetScheduledStateStatement: SharedStatement = object : SharedStatement(database.db) {
        override fun createQuery() = "UPDATE workspec SET schedule_requested_at = -1 WHERE state NOT IN (2, 3, 5)"
    }

    fun insert(request: WorkRequest, state: Int, now: Long) {
        val values = ContentValues()
        values.put("id", request.id)
        values.put("state", state)
        values.put("worker_class_name", request.workerClassName)
        values.put("last_enqueue_time", now)
        values.put("content_uri_triggers", if (request.hasContentUriTriggers) 1 else 0)
        db.insertOrThrow("workspec", null, values)
    }

    fun insertDependency(workSpecId: String, prerequisiteId: String) {
        val values = ContentValues()
        values.put("work_spec_id", workSpecId)
        values.put("prerequisite_id", prerequisiteId)
        db.insertOrThrow("dependency", null, values)
    }

    fun hasSucceeded(id: String): Boolean =
        DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM workspec WHERE id = ? AND state = ?", arrayOf(id, "2")) > 0

    fun countUnfinishedContentUriWorkers(): Int =
        DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM workspec WHERE content_uri_triggers = ? AND state NOT IN (2, 3, 5)", arrayOf("1")).toInt()

    /**
     * In this stub the limit caps the rows directly; WorkManager's query instead limits them to
     * the scheduler limit minus the unfinished work already marked scheduled, never below zero.
     */
    fun eligibleForScheduling(limit: Int): List<String> {
        val ids = ArrayList<String>()
        db.rawQuery(
            "SELECT id FROM workspec WHERE state = ? AND schedule_requested_at = ? ORDER BY last_enqueue_time",
            arrayOf("0", "-1")
        ).use { while (ids.size < limit && it.moveToNext()) ids.add(it.getString(0)) }
        return ids
    }

    fun markScheduled(id: String, time: Long) {
        val values = ContentValues()
        values.put("schedule_requested_at", time)
        db.update("workspec", values, "id = ?", arrayOf(id))
    }
}
