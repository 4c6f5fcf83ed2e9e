// Stand-in for the database's invalidation-tracking internals: starts and stops tracking of tables (one
// runner call per table name), syncs them, and runs refreshes under a session lock.
package androidx.room.invalidation;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/*
 * Hand-compiled suspend functions: the last argument is the caller's continuation, or on a resume
 * this function's own frame with the sign bit of label set; then the other arguments are ignored and
 * the state is read back from the frame.
 */
public class DatabaseOperations {
    private static final String NOT_STARTED = "call to 'resume' before 'invoke' with coroutine";

    public final TransactionRunner runner;
    public final String[] tables;
    // the work that starts / stops tracking the table named by the runner call
    public final kotlin.jvm.functions.Function2 start;
    public final kotlin.jvm.functions.Function2 stop;
    public final RefreshSession session = new RefreshSession();
    public final Set<String> tracked = new LinkedHashSet<>();

    public DatabaseOperations(TransactionRunner runner, String[] tables, kotlin.jvm.functions.Function2 start, kotlin.jvm.functions.Function2 stop) {
        this.runner = runner;
        this.tables = tables;
        this.start = start;
        this.stop = stop;
    }

    // Sync: stops every tracked table through runner, then starts all tables.
    public static Object syncTables(DatabaseOperations self, TransactionRunner runner, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ChainContinuation f;
        if (cont instanceof ChainContinuation && (((ChainContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (ChainContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ChainContinuation(self, cont);
            f.saved = runner;
        }
        ResultKt.throwOnFailure(f.value);
        switch (f.label) {
            case 0:
                f.label = 1;
                if (stopTracking(self, (TransactionRunner) f.saved, self.tracked.size(), f) == suspended) return suspended;
            case 1:
                f.label = 2;
                if (startTracking(self, self.tables, self.tables.length, f) == suspended) return suspended;
            case 2:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(NOT_STARTED);
        }
    }

    // Starts tracking the first count of names, one runner call each.
    public static Object startTracking(DatabaseOperations self, String[] names, int count, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        NameListContinuation f;
        if (cont instanceof NameListContinuation && (((NameListContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (NameListContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new NameListContinuation(self, cont);
            f.database = self;
            f.runner = self.runner;
            f.names = names;
            f.count = count;
        }
        ResultKt.throwOnFailure(f.value);
        if (f.label == 1) f.index++;
        else if (f.label != 0) throw new IllegalStateException(NOT_STARTED);
        while (f.index < f.count) {
            f.name = f.names[f.index];
            f.database.tracked.add(f.name);
            f.attempts++;
            f.label = 1;
            if (f.runner.runInTransaction(f.name, f.database.start, f) == suspended) return suspended;
            f.index++;
        }
        return Unit.INSTANCE;
    }

    // Stops tracking the first count of the tracked tables, one runner call each.
    public static Object stopTracking(DatabaseOperations self, TransactionRunner runner, int count, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        NameArrayContinuation f;
        if (cont instanceof NameArrayContinuation && (((NameArrayContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (NameArrayContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new NameArrayContinuation(self, cont);
            f.runner = runner;
            f.names = self.tracked.toArray(new String[0]);
            f.attempts = Math.min(count, f.names.length);
        }
        ResultKt.throwOnFailure(f.value);
        if (f.label == 1) f.count++;
        else if (f.label != 0) throw new IllegalStateException(NOT_STARTED);
        while (f.count < f.attempts) {
            f.name = f.names[f.count];
            self.tracked.remove(f.name);
            f.label = 1;
            if (f.runner.runInTransaction(f.name, self.stop, f) == suspended) return suspended;
            f.count++;
        }
        return Unit.INSTANCE;
    }

    // Runs a sync while holding the session lock; returns the sync's result.
    public Object syncTablesLocked(kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SessionContinuation f;
        if (cont instanceof SessionContinuation && (((SessionContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (SessionContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new SessionContinuation(this, cont);
            f.database = this;
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.value);
                f.handle = f.database.session;
                f.label = 1;
                if (f.handle.lock.lock(null, f) == suspended) return suspended;
            case 1:
                // a failed lock leaves nothing to unlock
                ResultKt.throwOnFailure(f.value);
                f.label = 2;
                Object result;
                try {
                    result = syncTables(f.database, f.database.runner, f);
                } catch (Throwable t) {
                    f.handle.lock.unlock(null);
                    throw t;
                }
                if (result == suspended) return suspended;
                f.handle.lock.unlock(null);
                return result;
            case 2:
                f.handle.lock.unlock(null);
                ResultKt.throwOnFailure(f.value);
                return f.value;
            default:
                throw new IllegalStateException(NOT_STARTED);
        }
    }

    // Starts tracking the tables at indices when provider gives TRUE; returns whether it ran.
    // The fourth argument is not used.
    public static Object startTrackingIfAllowed(DatabaseOperations self, kotlin.jvm.functions.Function0 provider, int[] indices, Object unused, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ProviderContinuation f;
        if (cont instanceof ProviderContinuation && (((ProviderContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (ProviderContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            if (!Boolean.TRUE.equals(provider.invoke())) return Boolean.FALSE;
            f = new ProviderContinuation(self, cont);
            f.provider = provider;
            f.indices = indices;
        }
        ResultKt.throwOnFailure(f.value);
        if (f.label != 0 && f.label != 1) throw new IllegalStateException(NOT_STARTED);
        // indices still to run; the first is dropped before its call
        while (f.indices.length > 0) {
            String name = self.tables[f.indices[0]];
            f.indices = Arrays.copyOfRange(f.indices, 1, f.indices.length);
            self.tracked.add(name);
            f.label = 1;
            if (self.runner.runInTransaction(name, self.start, f) == suspended) return suspended;
        }
        return Boolean.TRUE;
    }

    // Waits until no refresh holds the session lock.
    public Object awaitSessionFree(kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SessionStepContinuation f;
        if (cont instanceof SessionStepContinuation && (((SessionStepContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (SessionStepContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new SessionStepContinuation(this, cont);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.value);
                f.handle = session;
                f.label = 1;
                if (f.handle.lock.lock(null, f) == suspended) return suspended;
            case 1:
                ResultKt.throwOnFailure(f.value);
                f.handle.lock.unlock(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(NOT_STARTED);
        }
    }
}
