package androidx.room.invalidation;

public final class StateSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final MultiInstanceTracker tracker;

    public StateSupplier(MultiInstanceTracker multiInstanceTracker, int i) {
        this.kind = i;
        this.tracker = multiInstanceTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getClass() only forces a null check on tracker. Kinds 0 and 1 both return
                // kotlin.Unit.INSTANCE.
                this.tracker.getClass();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.tracker.getClass();
                return kotlin.Unit.INSTANCE;
            default:
                MultiInstanceTracker multiInstanceTracker = this.tracker;
                // True when a.p() is false. Otherwise the result is a.t(), which is evaluated only
                // when p() is true.
                return !multiInstanceTracker.a.p() || multiInstanceTracker.a.t();
        }
    }
}
