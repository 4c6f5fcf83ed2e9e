/*
 * Exercises, under Robolectric, how the database layer opens files and prunes work rows. A
 * test-only ConnectionManager records its schema delegate's callbacks into the shared steps list,
 * and helper builds a LazyOpenHelper through a MigrationRunner invoked by DispatchLambda, so open
 * order, file location and WAL can be checked. Other tests cover invalidation observers on the app
 * database, in-memory and driver-opened connections, and CleanupTask deleting finished, expired
 * work that nothing depends on. steps starts empty in each test because JUnit builds a fresh
 * instance per test method.
 */
package androidx.room.invalidation;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;
import app.core.DispatchLambda;
import app.dispatch.SwitchingSupplier;
import java.io.File;
import java.util.*;
import openhelper.LazyOpenHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import shared.DatabaseFactory;
import sqlite.*;
import work.WorkDatabase;

@RunWith(RobolectricTestRunner.class)
public class RoomOpenPruneTest {
    /**
     * Robolectric's application context; every file-backed database in these tests lands under its
     * directories.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Delegate callbacks in the order they ran; the named-database test asserts the exact sequence
     * of a first open.
     */
    private final List<String> steps = new ArrayList<>();

    // A schema delegate of its own for the test: it makes one table.
    private ConnectionManager manager() {
        // The constructor arguments are passed as they stand; only the overridden callbacks below
        // matter to the tests.
        return new ConnectionManager(new androidx.room.RoomOpenDelegate("id", 1, "legacy") {
            // The cast to SupportSQLiteConnection reaches the raw database to run SQL, so this
            // works only for connections of that type; table t is what later inserts write to.
            public void createAllTables(androidx.sqlite.SQLiteConnection c) { steps.add("create"); ((androidx.room.driver.SupportSQLiteConnection) c).db.execSQL("CREATE TABLE t (x INTEGER)"); }
            public void dropAllTables(androidx.sqlite.SQLiteConnection c) {}
            public void onCreate(androidx.sqlite.SQLiteConnection c) { steps.add("onCreate"); }
            public void onOpen(androidx.sqlite.SQLiteConnection c) { steps.add("onOpen"); }
            public void onPostMigrate(androidx.sqlite.SQLiteConnection c) {}
            public void onPreMigrate(androidx.sqlite.SQLiteConnection c) {}
            // Validation records its step and then returns a valid result with no message,
            // unconditionally.
            public DelegateResult onValidateSchema(androidx.sqlite.SQLiteConnection c) { steps.add("validate"); return new DelegateResult(true, null); }
        });
    }

    // Room's createOpenHelper(config), reached through DispatchLambda 14.
    private LazyOpenHelper helper(String name, ConnectionManager manager, int version) {
        // The runner uses only context and name from the config and wraps the given manager and
        // version in a CallbackAdapter; the two trailing flags are passed as they stand.
        MigrationRunner runner = new MigrationRunner() {
            public Object migrateToVersion(DatabaseConfig config) {
                return new LazyOpenHelper(config.context, config.name, new CallbackAdapter(manager, version), true, false);
            }
        };
        // The cast holds only if invoke hands back the helper the runner built.
        return (LazyOpenHelper) new DispatchLambda(14, runner).invoke(new DatabaseConfig(context, name));
    }

    @Test
    public void namedDatabaseOpensInNoBackupDirectoryWithWal() {
        ConnectionManager manager = manager();
        LazyOpenHelper open = helper("w.db", manager, 1);
        // WAL is enabled before the first getWritableDatabase, so the opened database carries the
        // setting checked below.
        open.setWriteAheadLoggingEnabled(true);
        SQLiteDatabase db = open.getWritableDatabase();
        // The expected file lives in the no-backup directory rather than the default databases
        // directory, and the helper must report its absolute path as the name.
        File file = new File(context.getNoBackupFilesDir(), "w.db");
        assertEquals(file.getAbsolutePath(), open.getHelper().getDatabaseName());
        assertTrue(file.exists());
        assertTrue(db.isWriteAheadLoggingEnabled());
        // On a fresh file, table creation comes first, then onCreate, then validation, then
        // onOpen.
        assertEquals(List.of("create", "onCreate", "validate", "onOpen"), steps);
        db.execSQL("INSERT INTO t VALUES (?)", new Object[]{1});
        // The manager holds a framework wrapper around the very SQLiteDatabase the helper
        // returned.
        assertSame(db, ((androidx.sqlite.db.framework.FrameworkSQLiteDatabase) manager.database).db);
        RoomOpenHelper room = new RoomOpenHelper();
        // CleanupTask given a DispatchLambda over a RoomOpenHelper passes the manager's database
        // on to that helper, which the next assertion checks by identity.
        new CleanupTask(new DispatchLambda(13, room)).cleanup(manager.database);
        assertSame(manager.database, room.database);
    }

    // DelegatingCallback 14 tells the app database's observers which tracked tables a transaction wrote, once it ends.
    @Test
    public void appDatabaseTellsObserversOfTrackedTablesWhenTheWriteEnds() throws Exception {
        // The app database is built on the Robolectric context; observers hear only about the
        // tables they track.
        data.AppDatabase app = new data.AppDatabase(context);
        List<Set> told = new ArrayList<>();
        tracking.TableObserver observer = new tracking.TableObserver() {
            public void onInvalidated(Set tables) { told.add(tables); }
        };
        // addObserver suspends, so it runs inside runBlocking with the continuation passed
        // explicitly; the observer tracks only entry.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.addObserver(observer, new String[]{"entry"}, cont));
        // A write to the untracked localLabel table produces no notification.
        app.write("localLabel", db -> null);
        assertEquals(List.of(), told);
        // Inside the transaction the entry write is held back; one notification containing only
        // entry arrives after runInTransaction returns, even though localLabel was also written.
        app.runInTransaction(() -> {
            app.write("entry", db -> null);
            assertEquals(List.of(), told);
            return app.write("localLabel", db -> null);
        });
        assertEquals(List.of(Set.of("entry")), told);
        // After removal, a further entry write leaves the count at one.
        app.removeObserver(observer);
        app.write("entry", db -> null);
        assertEquals(1, told.size());
    }

    @Test
    public void unnamedDatabaseIsInMemoryAndDriverOpensConnections() {
        // A null name gives an in-memory database with no file name.
        LazyOpenHelper open = helper(null, manager(), 1);
        assertNull(open.getHelper().getDatabaseName());
        assertTrue(open.getWritableDatabase().isInMemoryDatabase());
        // A supplier over a bare DatabaseFactory also yields an in-memory database.
        assertTrue(((SQLiteDatabase) new SwitchingSupplier(13, new DatabaseFactory()).invoke()).isInMemoryDatabase());
        String path = new File(context.getFilesDir(), "d.db").getPath();
        // Given a SqliteConfig with a path, the supplier returns a driver connection whose
        // database was opened at exactly that path.
        Object driver = new SwitchingSupplier(12, new SqliteConfig(new DatabaseFactory(), path)).invoke();
        assertEquals(path, ((SqliteDriverConnection) driver).getConnection().getDb().getPath());
    }

    @Test
    public void pruneDeletesOnlyFinishedExpiredWorkNothingDependsOn() {
        // An in-memory database; the WorkDatabase constructor is relied on to create the workspec
        // and dependency tables.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new WorkDatabase(db);
        long now = System.currentTimeMillis();
        // id, worker, state (0 enqueued, 2 succeeded, 3 failed, 5 cancelled), last enqueue time, retention
        Object[][] rows = {{"done", "W", 2, 0, 0}, {"neededFailed", "W", 3, 0, 0}, {"enqueued", "W", 0, 0, 0}, {"recentCancelled", "W", 5, now, 0},
                {"retained", "W", 2, 0, now}, {"cancelledParent", "W", 5, 0, 0}, {"doneChild", "W", 2, 0, 0}};
        for (Object[] row : rows) {
            db.execSQL("INSERT INTO workspec (id, worker_class_name, state, last_enqueue_time, minimum_retention_duration) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Each pair is a dependent and the work it depends on: enqueued on neededFailed, doneChild
        // on cancelledParent; the later check reads the dependent from work_spec_id.
        db.execSQL("INSERT INTO dependency VALUES (?, ?), (?, ?)", new Object[]{"enqueued", "neededFailed", "doneChild", "cancelledParent"});
        new CleanupTask(new androidx.work.SystemClock()).cleanup(new androidx.sqlite.db.framework.FrameworkSQLiteDatabase(db));
        List<String> left = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id FROM workspec ORDER BY id", null)) {
            while (c.moveToNext()) left.add(c.getString(0));
        }
        // Traced: done, cancelledParent and doneChild are finished, expired and needed by nothing
        // unfinished, so they go; neededFailed stays because unfinished enqueued depends on it;
        // recentCancelled was enqueued now and retained keeps a retention until now.
        assertEquals(List.of("enqueued", "neededFailed", "recentCancelled", "retained"), left);
        // The pruned rows take their dependency rows with them.
        try (Cursor c = db.rawQuery("SELECT work_spec_id FROM dependency", null)) {
            assertTrue(c.moveToNext());
            assertEquals("enqueued", c.getString(0));
            assertFalse(c.moveToNext());
        }
        // A successful cleanup leaves no transaction open.
        assertFalse(db.inTransaction());
        SQLiteDatabase bare = SQLiteDatabase.create(null);
        // Without the work tables the cleanup throws SQLiteException and, as the next check shows,
        // still ends its transaction.
        assertThrows(SQLiteException.class, () -> new CleanupTask(new androidx.work.SystemClock()).cleanup(new androidx.sqlite.db.framework.FrameworkSQLiteDatabase(bare)));
        assertFalse(bare.inTransaction());
    }
}
