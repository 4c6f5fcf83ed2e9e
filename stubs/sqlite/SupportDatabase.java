// Stand-in for the support library's SQLite database type; androidx.sqlite.db.SupportSQLiteDatabase is the same type with its members.
package sqlite;

public interface SupportDatabase {
}
