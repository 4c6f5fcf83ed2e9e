// Stand-in for androidx.room.util.DBUtil.performBlocking: runs the block in a transaction on the caller's thread.
package app.storage

import android.database.sqlite.SQLiteDatabase
import transaction.TransactionScope

object SetupHandle {
    private val scope = object : TransactionScope {}

    @JvmStatic
    fun perform(db: SQLiteDatabase, block: Function1<Any?, Any?>, isReadOnly: Boolean, inTransaction: Boolean): Any? {
        if (!inTransaction) return block(scope)
        if (isReadOnly) db.beginTransactionNonExclusive() else db.beginTransaction()
        try {
            val result = block(scope)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
