// Stand-in for the support library's SQLite open helper type, with its callback: create, downgrade, open and upgrade of a database.
package androidx.sqlite.db;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public interface SupportSQLiteOpenHelper {
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(FrameworkSQLiteDatabase db);

        public abstract void onDowngrade(FrameworkSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(FrameworkSQLiteDatabase db);

        public abstract void onUpgrade(FrameworkSQLiteDatabase db, int oldVersion, int newVersion);
    }
}
