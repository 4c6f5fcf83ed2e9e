/*
 * Suspended state of DatabaseOperations.awaitSessionFree, which keeps the RefreshSession handle
 * while it waits.
 */
package androidx.room.invalidation;

public final class SessionStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RefreshSession handle;
    public Object value;
    public int label;
    public final DatabaseOperations owner;

    public SessionStepContinuation(DatabaseOperations databaseOperations, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = databaseOperations;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entering awaitSessionFree with this frame, with the sign bit set, resumes the wait
        // instead of starting a new one.
        return this.owner.awaitSessionFree(this);
    }
}
