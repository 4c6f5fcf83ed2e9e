// Stand-in for the support library's open-helper callback: create, downgrade, open and upgrade of a database.
package q2;

public abstract class b_2 {
    public final int a;

    public b_2(int version) {
        this.a = version;
    }

    public abstract void c(r2.b_2 db);

    public abstract void d(r2.b_2 db, int oldVersion, int newVersion);

    public abstract void e(r2.b_2 db);

    public abstract void f(r2.b_2 db, int oldVersion, int newVersion);
}
