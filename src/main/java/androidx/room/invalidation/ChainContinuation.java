/*
 * Holds the suspended state of DatabaseOperations.syncTables and, when resumed, re-enters that
 * method through this frame.
 */
package androidx.room.invalidation;

public final class ChainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object saved;
    public Object value;
    public int label;
    public final DatabaseOperations owner;

    public ChainContinuation(DatabaseOperations databaseOperations, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = databaseOperations;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks a resume, so syncTables restores its state from this frame
        // instead of from the null argument.
        this.label |= Integer.MIN_VALUE;
        return DatabaseOperations.syncTables(this.owner, null, this);
    }
}
