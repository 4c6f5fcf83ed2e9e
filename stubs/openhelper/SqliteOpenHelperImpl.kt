// Stand-in for FrameworkSQLiteOpenHelper.OpenHelper: forwards to the callback and keeps the opened database.
package openhelper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import refs.ReferenceHolder

class SqliteOpenHelperImpl(
    context: Context,
    name: String?,
    private val dbRef: ReferenceHolder,
    private val callback: OpenCallback,
    val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) {
        dbRef.value = db
        callback.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dbRef.value = db
        callback.onUpgrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        dbRef.value = db
        callback.onOpen(db)
    }
}
