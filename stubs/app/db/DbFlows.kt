// Stand-in for androidx.room.coroutines.FlowUtil.createFlow: runs the query block and emits its result.
package app.db

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object DbFlows {
    // No invalidation tracker stands behind it: the query runs once and the flow then stays open,
    // as a Room flow does while its tables are unchanged.
    @JvmStatic
    fun <R> observeQuery(database: SQLiteDatabase, tableNames: Array<String>, block: (SQLiteDatabase) -> R): Flow<R> = flow {
        emit(withContext(Dispatchers.IO) { block(database) })
        awaitCancellation()
    }
}
