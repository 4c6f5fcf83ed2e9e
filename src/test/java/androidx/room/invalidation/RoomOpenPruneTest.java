package androidx.room.invalidation;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import androidx.room.MultiInstanceInvalidationService;
import app.core.DelegatingCallback;
import app.core.DispatchLambda;
import app.dispatch.SwitchingSupplier;
import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import openhelper.LazyOpenHelper;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shared.DatabaseFactory;
import sqlite.SqliteConfig;
import sqlite.SqliteDriverConnection;
import tracking.TableObserver;
import work.WorkDatabase;

@RunWith(RobolectricTestRunner.class)
public class RoomOpenPruneTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> steps = new ArrayList<>();

    // The app's generated schema delegate is not in the first commit: this one makes one table.
    private ConnectionManager manager(boolean valid) {
        return new ConnectionManager(new K1.g_2("id", 1, "legacy") {
            public void a(p2.a_2 c) { steps.add("create"); ((g2.a_2) c).db.j("CREATE TABLE t (x INTEGER)"); }
            public void b(p2.a_2 c) {}
            public void c(p2.a_2 c) { steps.add("onCreate"); }
            public void d(p2.a_2 c) { steps.add("onOpen"); }
            public void e(p2.a_2 c) {}
            public void f(p2.a_2 c) {}
            public DelegateResult g(p2.a_2 c) { steps.add("validate"); return new DelegateResult(valid, "t"); }
        });
    }

    // Room's createOpenHelper(config), reached through DispatchLambda 14.
    private LazyOpenHelper helper(String name, ConnectionManager manager, int version) {
        MigrationRunner runner = new MigrationRunner() {
            public Object migrateToVersion(DatabaseConfig config) {
                return new LazyOpenHelper(config.context, config.name, new CallbackAdapter(manager, version), true, false);
            }
        };
        return (LazyOpenHelper) new DispatchLambda(14, runner).invoke(new DatabaseConfig(context, name));
    }

    @Test
    public void namedDatabaseOpensInNoBackupDirectoryWithWal() {
        ConnectionManager manager = manager(true);
        LazyOpenHelper open = helper("w.db", manager, 1);
        open.setWriteAheadLoggingEnabled(true);
        SQLiteDatabase db = open.getWritableDatabase();
        File file = new File(context.getNoBackupFilesDir(), "w.db");
        assertEquals(file.getAbsolutePath(), open.getHelper().getDatabaseName());
        assertTrue(file.exists());
        assertTrue(db.isWriteAheadLoggingEnabled());
        assertEquals(List.of("create", "onCreate", "validate", "onOpen"), steps);
        db.execSQL("INSERT INTO t VALUES (?)", new Object[]{1});
        assertSame(db, ((r2.b_2) manager.h).db);
        RoomOpenHelper room = new RoomOpenHelper();
        new CleanupTask(new DispatchLambda(13, room)).cleanup(manager.h);
        assertSame(manager.h, room.database);
    }

    @Test
    public void unnamedDatabaseIsInMemoryAndDriverOpensConnections() {
        LazyOpenHelper open = helper(null, manager(true), 1);
        assertNull(open.getHelper().getDatabaseName());
        assertTrue(open.getWritableDatabase().isInMemoryDatabase());
        assertFalse(open.getWritableDatabase().isWriteAheadLoggingEnabled());
        assertTrue(((SQLiteDatabase) new SwitchingSupplier(13, new DatabaseFactory()).invoke()).isInMemoryDatabase());
        String path = new File(context.getFilesDir(), "d.db").getPath();
        SqliteDriverConnection connection = (SqliteDriverConnection) new SwitchingSupplier(12, new SqliteConfig(new DatabaseFactory(), path)).invoke();
        assertEquals(path, connection.getConnection().getDb().getPath());
        connection.close();
        assertFalse(connection.getConnection().getDb().isOpen());
    }

    @Test
    public void versionChangesMigrateAndInvalidSchemaKeepsNoDatabase() {
        helper("v.db", manager(true), 2).getWritableDatabase().close();
        assertEquals("A migration from 2 to 3 was required but not found.",
                assertThrows(IllegalStateException.class, () -> helper("v.db", manager(true), 3).getWritableDatabase()).getMessage());
        assertEquals("A migration from 2 to 1 was required but not found.",
                assertThrows(IllegalStateException.class, () -> helper("v.db", manager(true), 1).getWritableDatabase()).getMessage());
        ConnectionManager invalid = manager(false);
        assertThrows(IllegalStateException.class, () -> helper("v.db", invalid, 2).getWritableDatabase());
        assertNull(invalid.h);
    }

    private static void work(SQLiteDatabase db, String id, int state, long enqueued, long retention) {
        db.execSQL("INSERT INTO workspec (id, state, worker_class_name, last_enqueue_time, minimum_retention_duration) VALUES (?, ?, ?, ?, ?)",
                new Object[]{id, state, "W", enqueued, retention});
    }

    @Test
    public void pruneDeletesOnlyFinishedExpiredWorkNothingDependsOn() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new WorkDatabase(db);
        long now = System.currentTimeMillis();
        work(db, "succeeded", 2, 0, 0);
        work(db, "neededFailed", 3, 0, 0);
        work(db, "enqueued", 0, 0, 0);
        work(db, "recentCancelled", 5, now, 0);
        work(db, "retained", 2, 0, now);
        work(db, "cancelledParent", 5, 0, 0);
        work(db, "succeededChild", 2, 0, 0);
        db.execSQL("INSERT INTO dependency VALUES (?, ?)", new Object[]{"enqueued", "neededFailed"});
        db.execSQL("INSERT INTO dependency VALUES (?, ?)", new Object[]{"succeededChild", "cancelledParent"});
        new CleanupTask(new y2.A_2()).cleanup(new r2.b_2(db));
        List<String> left = new ArrayList<>();
        try (android.database.Cursor c = db.rawQuery("SELECT id FROM workspec ORDER BY id", null)) {
            while (c.moveToNext()) left.add(c.getString(0));
        }
        assertEquals(List.of("enqueued", "neededFailed", "recentCancelled", "retained"), left);
        assertFalse(db.inTransaction());
        SQLiteDatabase bare = SQLiteDatabase.create(null);
        assertThrows(SQLiteException.class, () -> new CleanupTask(new y2.A_2()).cleanup(new r2.b_2(bare)));
        assertFalse(bare.inTransaction());
    }

    private static MultiInstanceTracker tracker(boolean compat, boolean open) {
        return new MultiInstanceTracker(new MultiInstanceTracker.Database() {
            public boolean p() { return compat; }
            public boolean t() { return open; }
        });
    }

    @Test
    public void invalidationHooks() throws Exception {
        assertEquals(Unit.INSTANCE, new StateSupplier(tracker(true, false), 0).a());
        assertEquals(Unit.INSTANCE, new StateSupplier(tracker(true, false), 1).a());
        assertEquals(true, new StateSupplier(tracker(false, false), 2).a());
        assertEquals(false, new StateSupplier(tracker(true, false), 2).a());
        assertEquals(true, new StateSupplier(tracker(true, true), 2).a());
        assertEquals("getThreadSession", ((Method) new ValueProvider(15).a()).getName());
        assertEquals(4, ((Method) new ValueProvider(16).a()).getParameterCount());

        NopDelegate nop = new NopDelegate("id", 1, "legacy");
        p2.a_2 c = new g2.a_2(null);
        for (ThrowingRunnable call : new ThrowingRunnable[]{() -> nop.a(c), () -> nop.b(c), () -> nop.c(c),
                () -> nop.d(c), () -> nop.e(c), () -> nop.f(c), () -> nop.g(c)}) {
            assertEquals("NOP delegate should never be called", assertThrows(IllegalStateException.class, call).getMessage());
        }

        MultiInstanceInvalidationService service = new MultiInstanceInvalidationService();
        service.f.put(5, "a.db");
        service.f.put(6, "b.db");
        new InvalidationCallbackList(service).onCallbackDied(new InvalidationCallback() {
            public void onInvalidated(String[] names) {}
            public android.os.IBinder asBinder() { return null; }
        }, 5);
        assertEquals(Map.of(6, "b.db"), service.f);

        MultiInstanceTracker tracker = tracker(false, true);
        tracker.observers.put("o", new TableObserver() {
            public void onInvalidated(Set tables) { steps.add(tables); }
        });
        new DelegatingCallback(1, tracker, MultiInstanceTracker.class, "notifyObserversByTableNames", "", 0, 0, 14).invoke(Set.of("t"));
        assertEquals(List.of(Set.of("t")), steps);
    }

    private static Continuation<Object> into(Object[] out) {
        return new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object value) { out[0] = value; }
        };
    }

    // A calling suspend frame that passes its callee's outcome on to out.
    private static p4.c_2 frame(Object[] out) {
        return new p4.c_2(into(out)) {
            public Object r(Object value) { return value; }
        };
    }

    @Test
    public void suspendedTrackingResumesItsFrames() {
        List<String> calls = new ArrayList<>();
        List<Continuation<Object>> waiting = new ArrayList<>();
        TransactionRunner runner = (name, block, cont) -> {
            calls.add(name);
            waiting.add(cont);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        DatabaseOperations ops = new DatabaseOperations(runner, new String[]{"a", "b"}, null, null);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object[] result = new Object[1];
        assertSame(suspended, new RoomConnection(ops, new StateSupplier(tracker(false, false), 2)).a(new int[]{1, 0}, into(result)));
        while (result[0] == null) waiting.remove(0).resumeWith(Unit.INSTANCE);
        assertEquals(true, result[0]);
        assertEquals(false, new RoomConnection(ops, new StateSupplier(tracker(true, false), 2)).a(new int[]{0}, into(result)));

        // A sync stops the tracked tables and starts all of them under the session lock; g waits for it.
        Object[] synced = new Object[1];
        Object[] stepped = new Object[1];
        assertSame(suspended, ops.d(frame(synced)));
        assertSame(suspended, ops.g(frame(stepped)));
        while (synced[0] == null) waiting.remove(0).resumeWith(Unit.INSTANCE);
        assertEquals(List.of("b", "a", "b", "a", "a", "b"), calls);
        assertEquals(Unit.INSTANCE, synced[0]);
        assertEquals(Unit.INSTANCE, stepped[0]);

        // A shared-flow collect never returns; a failing collector ends the frame with its error.
        MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        Object[] collected = new Object[1];
        assertSame(suspended, new F1.M_2(flow).a((value, cont) -> { throw new IllegalStateException("stop"); }, frame(collected)));
        flow.tryEmit("x");
        assertEquals("stop", ((kotlin.Result.Failure) collected[0]).exception.getMessage());
    }
}
