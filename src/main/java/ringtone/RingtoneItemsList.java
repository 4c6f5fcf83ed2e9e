/*
 * Compose item-content lambda for a lazy list of RingtoneItems. For each index it looks up the
 * item, checks whether it equals the selected one, and draws a RingtoneRow.Item whose action
 * forwards the item to onSelect. That action is remembered in the composer, so rows reuse it
 * across recompositions.
 */
package ringtone;

import runtime.Composer;
import runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import modifier.Modifier;

import kotlin.Unit;

import model.RingtoneItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RingtoneItemsList extends Lambda implements Function4 {
    public final List items;
    public final Function1 onSelect;
    public final RingtoneItem selected;

    public RingtoneItemsList(List<RingtoneItem> list, RingtoneItem ringtoneItem, Function1 function1) {
        super(4);
        this.items = list;
        this.selected = ringtoneItem;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final LazyItemScope items = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller has not already reported whether the scope changed, this asks the
        // composer: 4 marks it as changed and 2 as unchanged. The next check uses 32 and 16 in the
        // same way for the index.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(items) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The second argument is false only when bits 128, 16 and 2 are set and bit 1 is clear
        // (masked value 146), that is, when both arguments were reported unchanged.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            // Throws if the index lies outside the list.
            RingtoneItem item = (RingtoneItem) this.items.get(intValue);
            composer.startReplaceableGroup(-1881045489);
            // selected must be non-null, since equals is called on it.
            boolean areEqual = this.selected.equals(item);
            Modifier contextForItem = LazyItemScope.animateItem(items);
            String str = item.title;
            Function1 function1 = this.onSelect;
            boolean changed = composer.changed(function1) | composer.changedInstance(item);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built only when the callback or item changed or nothing was
            // remembered yet.
            if (changed || rememberedValue == ComposerKt.Empty) {
                rememberedValue = new ItemCallbackAction(function1, item, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            RingtoneRow.Item(contextForItem, str, false, false, areEqual, null, (Function0) rememberedValue, composer, 0, 44);
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
