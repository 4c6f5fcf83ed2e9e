/*
 * Runs one of two database cleanup actions, chosen by the constructor that built the task: kind 0
 * passes the database to a stored DispatchLambda, and kind 1 deletes old workspec rows inside a
 * transaction. cleanup() is the only entry point, and it reads kind on each call.
 */
package androidx.room.invalidation;

import app.core.DispatchLambda;

public final class CleanupTask {
    /**
     * Only the constructors set this, to 0 or 1, and target holds the matching DispatchLambda or
     * SystemClock.
     */
    public final int kind;
    public final Object target;

    public CleanupTask(DispatchLambda runOnOpen) {
        this.kind = 0;
        this.target = runOnOpen;
    }

    public CleanupTask(androidx.work.SystemClock clock) {
        this.kind = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clock, "clock");
        this.target = clock;
    }

    public final void cleanup(androidx.sqlite.db.SupportSQLiteDatabase supportDatabase) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportDatabase, "db");
                ((DispatchLambda) this.target).invoke(supportDatabase);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportDatabase, "db");
                // endTransaction() sits in finally, so it runs even if the DELETE throws.
                // setTransactionSuccessful() runs only after the DELETE succeeds.
                supportDatabase.beginTransaction();
                // A row is deleted when last_enqueue_time + minimum_retention_duration is below
                // the current time minus PRUNE_THRESHOLD_MILLIS and no workspec outside states (2,
                // 3, 5) lists it as a prerequisite. The clock is only null-checked; the time comes
                // from System.currentTimeMillis().
                try {
                    ((androidx.work.SystemClock) this.target).getClass();
                    // Prunes finished work older than the retention period that nothing still depends on
                    supportDatabase.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < "
                            + (System.currentTimeMillis() - androidx.work.impl.CleanupCallbackKt.PRUNE_THRESHOLD_MILLIS)
                            + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    supportDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    supportDatabase.endTransaction();
                }
        }
    }
}
