// Stand-in for the database's connection over a support-library database (one wrapper per callback).
package g2;

public final class a_2 implements p2.a_2 {
    public final r2.b_2 db;

    public a_2(r2.b_2 db) {
        this.db = db;
    }
}
