// Stand-in for the Android SQLite driver's connection: one open android.database.sqlite database.
package androidsqlite

import android.database.sqlite.SQLiteDatabase

class AndroidConnection(val db: SQLiteDatabase) : AutoCloseable {
    override fun close() = db.close()
}
