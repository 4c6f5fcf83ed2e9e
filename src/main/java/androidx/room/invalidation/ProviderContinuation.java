/*
 * Suspended state of DatabaseOperations.startTrackingIfAllowed, which keeps the provider function
 * and the index array across suspension.
 */
package androidx.room.invalidation;

public final class ProviderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function0 provider;
    public int[] indices;
    public Object value;
    public int label;
    public final DatabaseOperations database;

    public ProviderContinuation(DatabaseOperations databaseOperations, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.database = databaseOperations;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // The three null arguments are not read on resume, because the sign bit in label tells
        // startTrackingIfAllowed to use this frame.
        return DatabaseOperations.startTrackingIfAllowed(this.database, null, null, null, this);
    }
}
