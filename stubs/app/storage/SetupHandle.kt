// Stand-in for androidx.room.util.DBUtil.performBlocking: runs the block on the caller's thread, in a transaction when asked.
package app.storage

import data.AppDatabase
import transaction.TransactionScope

object SetupHandle {
    private val scope = object : TransactionScope {}

    @JvmStatic
    fun perform(db: AppDatabase, block: Function1<Any?, Any?>, @Suppress("UNUSED_PARAMETER") isReadOnly: Boolean, inTransaction: Boolean): Any? =
        if (inTransaction) db.runInTransaction { block(scope) } else block(scope)
}
