package androidx.room.invalidation;

public final class IndexedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RoomConnection connection;
    public int[] indices;
    public Object value;
    public int label;
    public final RoomConnection helper;

    public IndexedContinuation(RoomConnection roomConnection, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = roomConnection;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resume. helper.startTracking restores the connection and indices from this
        // frame instead of from arguments.
        this.label |= Integer.MIN_VALUE;
        return this.helper.startTracking(null, this);
    }
}
