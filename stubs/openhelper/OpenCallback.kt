// Stand-in for SupportSQLiteOpenHelper.Callback: schema version and the create/upgrade/open steps.
package openhelper

import android.database.sqlite.SQLiteDatabase

abstract class OpenCallback(val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)
    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    open fun onOpen(db: SQLiteDatabase) {}
}
