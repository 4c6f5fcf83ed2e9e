/*
 * Suspended state of DatabaseOperations.startTracking: the database, runner, names, index,
 * attempts and count fields carry its loop position across suspensions.
 */
package androidx.room.invalidation;

public final class NameListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DatabaseOperations database;
    public TransactionRunner runner;
    public String name;
    public String[] names;
    public int index;
    public int attempts;
    public int count;
    public Object value;
    public int label;
    public final DatabaseOperations owner;

    public NameListContinuation(DatabaseOperations databaseOperations, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = databaseOperations;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit set, startTracking resumes from this frame and disregards the null and
        // 0 it is passed.
        return DatabaseOperations.startTracking(this.owner, null, 0, this);
    }
}
