// Stand-in for a database connection's suspend helper: starts tracking the tables at given indices.
package androidx.room.invalidation;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class RoomConnection {
    public final DatabaseOperations operations;
    // says whether tracking may start now (TRUE)
    public final kotlin.jvm.functions.Function0 allowed;

    public RoomConnection(DatabaseOperations operations, kotlin.jvm.functions.Function0 allowed) {
        this.operations = operations;
        this.allowed = allowed;
    }

    // Hand-compiled suspend function; on a resume cont is its own frame and indices is ignored.
    public Object startTracking(int[] indices, Continuation cont) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        IndexedContinuation f;
        if (cont instanceof IndexedContinuation && (((IndexedContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (IndexedContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new IndexedContinuation(this, cont);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.value);
                f.connection = this;
                f.indices = indices;
                f.label = 1;
                return DatabaseOperations.startTrackingIfAllowed(operations, allowed, indices, null, f);
            case 1:
                ResultKt.throwOnFailure(f.value);
                return f.value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
