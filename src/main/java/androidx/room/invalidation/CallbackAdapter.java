package androidx.room.invalidation;

public final class CallbackAdapter extends q2.b_2 {

    public final ConnectionManager delegate;

    public CallbackAdapter(ConnectionManager connectionManager, int version) {
        super(version);
        this.delegate = connectionManager;
    }

    @Override
    public final void c(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database) {
        this.delegate.e(new androidx.room.driver.SupportSQLiteConnection(database));
    }

    @Override
    public final void d(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database, int oldVersion, int newVersion) {
        // d forwards to f with the same versions, so both entry points share one migration path.
        f(database, oldVersion, newVersion);
    }

    @Override
    public final void e(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database) {
        ConnectionManager connectionManager = this.delegate;
        connectionManager.g(new androidx.room.driver.SupportSQLiteConnection(database));
        // h is stored only after g returns. If g throws, h keeps its earlier value.
        connectionManager.h = database;
    }

    @Override
    public final void f(androidx.sqlite.db.framework.FrameworkSQLiteDatabase database, int oldVersion, int newVersion) {
        this.delegate.f(new androidx.room.driver.SupportSQLiteConnection(database), oldVersion, newVersion);
    }
}
