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
    public abstract void a(p2.a_2 connection);

    // dropAllTables
    public abstract void b(p2.a_2 connection);

    // onCreate
    public abstract void c(p2.a_2 connection);

    // onOpen
    public abstract void d(p2.a_2 connection);

    // onPostMigrate
    public abstract void e(p2.a_2 connection);

    // onPreMigrate
    public abstract void f(p2.a_2 connection);

    // validates the schema found on the connection
    public abstract DelegateResult g(p2.a_2 connection);
}
