// Stand-in for FrameworkSQLiteOpenHelper: its settings, and the real helper built on first use.
package openhelper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dispatch.SwitchingSupplier

class LazyOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean
) {
    @JvmField var writeAheadLoggingEnabled = false
    private val delegate = lazy(SwitchingSupplier(23, this))

    val helper: SQLiteOpenHelper
        get() = delegate.value as SQLiteOpenHelper

    /**
     * Gives the framework SQLiteDatabase itself, unlike FrameworkSQLiteOpenHelper, which returns a
     * SupportSQLiteDatabase wrapper.
     */
    val writableDatabase: SQLiteDatabase
        get() = helper.writableDatabase

    fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (delegate.isInitialized()) helper.setWriteAheadLoggingEnabled(enabled)
        writeAheadLoggingEnabled = enabled
    }
}
