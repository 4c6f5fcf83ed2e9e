// Stand-in for the database's connection over a support-library database (one wrapper per callback).
package androidx.room.driver;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class SupportSQLiteConnection implements androidx.sqlite.SQLiteConnection {
    public final FrameworkSQLiteDatabase db;

    public SupportSQLiteConnection(FrameworkSQLiteDatabase db) {
        this.db = db;
    }
}
