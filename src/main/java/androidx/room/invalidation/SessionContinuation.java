/*
 * Suspended state of DatabaseOperations.syncTablesLocked, which holds the database and the
 * RefreshSession handle until it resumes.
 */
package androidx.room.invalidation;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DatabaseOperations database;
    public RefreshSession handle;
    public Object value;
    public int label;
    public final DatabaseOperations owner;

    public SessionContinuation(DatabaseOperations databaseOperations, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = databaseOperations;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // syncTablesLocked sees the sign bit in label and continues from the step recorded in this
        // frame.
        return this.owner.syncTablesLocked(this);
    }
}
