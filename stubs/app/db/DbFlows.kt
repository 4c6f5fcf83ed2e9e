// Stand-in for androidx.room.coroutines.FlowUtil.createFlow: runs the query block, and again after each write to its tables.
package app.db

import android.database.sqlite.SQLiteDatabase
import data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tracking.TableObserver

/**
 * Runs the block on Dispatchers.IO without a transaction, whereas Room's createFlow can wrap each
 * run in one.
 */
object DbFlows {
    @JvmStatic
    fun <R> observeQuery(database: AppDatabase, tableNames: Array<String>, block: (SQLiteDatabase) -> R): Flow<R> = callbackFlow {
        val observer = object : TableObserver() {
            override fun onInvalidated(tables: MutableSet<Any?>) {
                if (tableNames.any { it in tables }) trySend(Unit)
            }
        }
        database.addObserver(observer, tableNames)
        send(Unit)
        awaitClose { database.removeObserver(observer) }
    }.conflate().map { withContext(Dispatchers.IO) { block(database.db) } }
}
