// Stand-in for Room's connection-pool configuration: the driver and the database file name.
package sqlite

import shared.DatabaseFactory

class SqliteConfig(@JvmField val driver: DatabaseFactory, @JvmField val fileName: String)
