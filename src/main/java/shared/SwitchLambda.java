package shared;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 6 and 7: slide offsets from the full height (enter from above, leave upwards). Kinds 10 and
 * 11: the key of a user or system sound; the item itself, as items in one list are distinct.
 */
public final class SwitchLambda implements Function1 {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 6:
            case 7:
                return -((Number) arg).intValue();
            default:
                return arg;
        }
    }
}
