// Stand-in for the support library's SQLite database: transaction bracket and SQL execution.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
    void beginTransaction();

    void execSQL(String sql);

    void setTransactionSuccessful();

    void endTransaction();
}
