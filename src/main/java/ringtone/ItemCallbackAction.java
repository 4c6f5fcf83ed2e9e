/*
 * Turns a one-argument callback plus a RingtoneItem into a no-argument action, so a list row gets
 * a click handler that already knows which item to pass.
 */
package ringtone;

import kotlin.Unit;

import model.RingtoneItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallbackAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final RingtoneItem item;

    public ItemCallbackAction(Function1 function1, RingtoneItem ringtoneItem, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.item = ringtoneItem;
    }

    @Override
    public final Object invoke() {
        // All three variants behave alike: the callback receives the stored item and Unit is
        // returned. Creators pass 0, 1 or 2.
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
