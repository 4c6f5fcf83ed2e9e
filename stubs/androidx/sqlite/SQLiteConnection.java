// Stand-in for the SQLite driver's connection type handed to the database's open callbacks.
package androidx.sqlite;

public interface SQLiteConnection {
}
