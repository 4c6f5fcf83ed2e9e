// Stand-in for the database's connection over a support-library database (one wrapper per callback).
package androidx.room.driver;

public final class SupportSQLiteConnection implements androidx.sqlite.SQLiteConnection {
    public final r2.b_2 db;

    public SupportSQLiteConnection(r2.b_2 db) {
        this.db = db;
    }
}
