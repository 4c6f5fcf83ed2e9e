package androidx.room.invalidation;

public interface DatabaseProvider {
    /**
     * Supplies the SupportSQLiteOpenHelper instance. Each call returns whatever the implementer provides.
     */
    androidx.sqlite.db.SupportSQLiteOpenHelper getDatabase();
}
