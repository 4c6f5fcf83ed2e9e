// Stand-in for RoomDatabase.createOpenHelper(DatabaseConfiguration): each database builds its helper.
package androidx.room.invalidation;

public abstract class MigrationRunner {
    public abstract Object migrateToVersion(DatabaseConfig config);
}
