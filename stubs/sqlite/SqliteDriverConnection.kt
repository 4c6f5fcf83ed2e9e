// Stand-in for Room's wrapper around a driver connection.
package sqlite

import androidsqlite.AndroidConnection

class SqliteDriverConnection(val connection: AndroidConnection) : AutoCloseable {
    override fun close() = connection.close()
}
