// Stand-in for the Android SQLite driver: opens databases by file name (":memory:" is a private in-memory one).
package shared

import android.database.sqlite.SQLiteDatabase
import androidsqlite.AndroidConnection

class DatabaseFactory {
    fun create(name: String): SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(name, null)

    fun open(fileName: String): AutoCloseable = AndroidConnection(create(fileName))
}
