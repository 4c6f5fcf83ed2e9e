package androidx.room.invalidation;

public final class CallbackAdapter extends androidx.sqlite.db.SupportSQLiteOpenHelper.Callback {

    public final ConnectionManager delegate;

    public CallbackAdapter(ConnectionManager connectionManager, int version) {
        super(version);
        this.delegate = connectionManager;
    }

    @Override
    public final void onCreate(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database) {
        this.delegate.onCreate(new androidx.room.driver.SupportSQLiteConnection(database));
    }

    @Override
    public final void onDowngrade(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database, int oldVersion, int newVersion) {
        // onDowngrade forwards to onUpgrade with the same versions, so both entry points share one migration path.
        onUpgrade(database, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database) {
        ConnectionManager connectionManager = this.delegate;
        connectionManager.onOpen(new androidx.room.driver.SupportSQLiteConnection(database));
        // database is stored only after onOpen returns. If onOpen throws, it keeps its earlier value.
        connectionManager.database = database;
    }

    @Override
    public final void onUpgrade(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database, int oldVersion, int newVersion) {
        this.delegate.onMigrate(new androidx.room.driver.SupportSQLiteConnection(database), oldVersion, newVersion);
    }
}
