// Stand-in for the support library's framework database: wraps android.database.sqlite.SQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import androidx.room.invalidation.ValueProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    // The hidden SQLiteDatabase.getThreadSession method, looked up once (null when unavailable).
    public static final Lazy getThreadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ValueProvider(15));

    public final SQLiteDatabase db;

    public FrameworkSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }
}
