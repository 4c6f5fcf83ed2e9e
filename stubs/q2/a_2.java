// Stand-in for the support library's SQLite database: transaction bracket and SQL execution.
package q2;

public interface a_2 extends sqlite.SupportDatabase {
    void e();

    void j(String sql);

    void D();

    void d();
}
