// Stand-in for FrameworkSQLiteOpenHelper.OpenHelper: forwards the open steps to the support callback with a wrapped database.
package openhelper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import refs.ReferenceHolder

class SqliteOpenHelperImpl(
    context: Context,
    name: String?,
    private val dbRef: ReferenceHolder,
    private val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    // One wrapper per opened database, kept in dbRef.
    private fun wrap(db: SQLiteDatabase): FrameworkSQLiteDatabase {
        val held = dbRef.value as FrameworkSQLiteDatabase?
        if (held != null && held.db === db) return held
        return FrameworkSQLiteDatabase(db).also { dbRef.value = it }
    }

    /**
     * Only these four steps reach the callback: onConfigure is not forwarded, unlike
     * androidx.sqlite's framework helper, which calls the callback's onConfigure first.
     */
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(wrap(db), oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onDowngrade(wrap(db), oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
}
