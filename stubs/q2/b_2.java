// Stand-in for the support library's open-helper callback: create, downgrade, open and upgrade of a database.
package q2;

public abstract class b_2 {
    public final int a;

    public b_2(int version) {
        this.a = version;
    }

    public abstract void c(androidx.sqlite.db.framework.FrameworkSQLiteDatabase db);

    public abstract void d(androidx.sqlite.db.framework.FrameworkSQLiteDatabase db, int oldVersion, int newVersion);

    public abstract void e(androidx.sqlite.db.framework.FrameworkSQLiteDatabase db);

    public abstract void f(androidx.sqlite.db.framework.FrameworkSQLiteDatabase db, int oldVersion, int newVersion);
}
