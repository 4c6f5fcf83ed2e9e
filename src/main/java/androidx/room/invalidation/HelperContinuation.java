/*
 * Coroutine frame for flow.SharedFlowCollect.collect: invokeSuspend stores the resumed result and
 * calls collect again with this frame.
 */
package androidx.room.invalidation;

public final class HelperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public final flow.SharedFlowCollect owner;

    public HelperContinuation(flow.SharedFlowCollect target, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resume, so collect reads its state from this frame rather than from
        // the null collector argument.
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        // This always reports suspension. Whatever owner.collect returns is discarded.
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
