// Stand-in for the database's open delegate: schema callbacks of one database version.
package K1;

import androidx.room.invalidation.DelegateResult;

public abstract class g_2 {
    public final String identityHash;
    public final int version;
    public final String legacyIdentityHash;

    public g_2(String identityHash, int version, String legacyIdentityHash) {
        this.identityHash = identityHash;
        this.version = version;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    // createAllTables
    public abstract void a(androidx.sqlite.SQLiteConnection connection);

    // dropAllTables
    public abstract void b(androidx.sqlite.SQLiteConnection connection);

    // onCreate
    public abstract void c(androidx.sqlite.SQLiteConnection connection);

    // onOpen
    public abstract void d(androidx.sqlite.SQLiteConnection connection);

    // onPostMigrate
    public abstract void e(androidx.sqlite.SQLiteConnection connection);

    // onPreMigrate
    public abstract void f(androidx.sqlite.SQLiteConnection connection);

    // validates the schema found on the connection
    public abstract DelegateResult g(androidx.sqlite.SQLiteConnection connection);
}
