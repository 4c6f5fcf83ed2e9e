/*
 * Suspended state of DatabaseOperations.stopTracking, which keeps the runner, the names and the
 * count and attempt counters across suspensions.
 */
package androidx.room.invalidation;

public final class NameArrayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TransactionRunner runner;
    public String name;
    public String[] names;
    public int count;
    public int attempts;
    public Object value;
    public int label;
    public final DatabaseOperations owner;

    public NameArrayContinuation(DatabaseOperations databaseOperations, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = databaseOperations;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set above marks a resume, so stopTracking ignores the null and 0 arguments
        // and restores its locals from this frame.
        return DatabaseOperations.stopTracking(this.owner, null, 0, this);
    }
}
