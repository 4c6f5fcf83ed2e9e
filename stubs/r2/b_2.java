// Stand-in for the support library's framework database: wraps android.database.sqlite.SQLiteDatabase.
package r2;

import android.database.sqlite.SQLiteDatabase;
import androidx.room.invalidation.ValueProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class b_2 implements q2.a_2 {
    // The hidden SQLiteDatabase.getThreadSession method, looked up once (null when unavailable).
    public static final Lazy h = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ValueProvider(15));

    public final SQLiteDatabase db;

    public b_2(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void e() {
        db.beginTransaction();
    }

    @Override
    public void j(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void D() {
        db.setTransactionSuccessful();
    }

    @Override
    public void d() {
        db.endTransaction();
    }
}
