// Stand-in for the database's connection manager: turns open-helper events into open-delegate calls.
package androidx.room.invalidation;

public class ConnectionManager {
    public final androidx.room.RoomOpenDelegate openDelegate;
    // The framework database, kept once it has been opened.
    public androidx.sqlite.db.SupportSQLiteDatabase database;

    public ConnectionManager(androidx.room.RoomOpenDelegate openDelegate) {
        this.openDelegate = openDelegate;
    }

    public void onCreate(androidx.room.driver.SupportSQLiteConnection connection) {
        openDelegate.createAllTables(connection);
        openDelegate.onCreate(connection);
    }

    // No migrations are registered here, so any version change is refused and the data kept.
    public void onMigrate(androidx.room.driver.SupportSQLiteConnection connection, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    public void onOpen(androidx.room.driver.SupportSQLiteConnection connection) {
        DelegateResult result = openDelegate.onValidateSchema(connection);
        if (!result.isValid) {
            throw new IllegalStateException("Invalid database schema: " + result.expectedFoundMsg);
        }
        openDelegate.onOpen(connection);
    }
}
