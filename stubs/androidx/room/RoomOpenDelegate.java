// Stand-in for the database's open delegate: schema callbacks of one database version.
package androidx.room;

import androidx.room.invalidation.DelegateResult;
import androidx.sqlite.SQLiteConnection;

public abstract class RoomOpenDelegate {
    public final String identityHash;
    public final int version;
    public final String legacyIdentityHash;

    public RoomOpenDelegate(String identityHash, int version, String legacyIdentityHash) {
        this.identityHash = identityHash;
        this.version = version;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(SQLiteConnection connection);

    // Nothing here calls dropAllTables, onPostMigrate or onPreMigrate.
    public abstract void dropAllTables(SQLiteConnection connection);

    public abstract void onCreate(SQLiteConnection connection);

    public abstract void onOpen(SQLiteConnection connection);

    public abstract void onPostMigrate(SQLiteConnection connection);

    public abstract void onPreMigrate(SQLiteConnection connection);

    // validates the schema found on the connection
    public abstract DelegateResult onValidateSchema(SQLiteConnection connection);
}
