package androidx.room.invalidation;

public final class HelperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public final F1.M_2 owner;

    public HelperContinuation(F1.M_2 target, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.a(null, this);
        // This always reports suspension. Whatever owner.a returns is discarded.
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
