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
                // True outside compatibility mode; in it, true only while the database is open.
                return !multiInstanceTracker.database.inCompatibilityMode() || multiInstanceTracker.database.isOpen();
        }
    }
}
