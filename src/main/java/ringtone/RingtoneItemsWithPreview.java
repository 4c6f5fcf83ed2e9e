/*
 * Lazy-list item content like the plain ringtone list, but each row also gets a preview action.
 * One remembered action forwards the item to onSelect and a second forwards it to onPlay. Both are
 * handed to RingtoneRow.Item together with the selected flag.
 */
package ringtone;

import runtime.Composer;
import runtime.EmptyMarker;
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

public final class RingtoneItemsWithPreview extends Lambda implements Function4 {
    public final List items;
    public final Function1 onPlay;
    public final Function1 onSelect;
    public final RingtoneItem selected;

    public RingtoneItemsWithPreview(List<RingtoneItem> list, RingtoneItem ringtoneItem, Function1 function1, Function1 function12) {
        super(4);
        this.items = list;
        this.selected = ringtoneItem;
        this.onSelect = function1;
        this.onPlay = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final LazyItemScope items = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(items) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Masked value 146 (bits 128, 16 and 2 set, bit 1 clear) means both arguments were
        // reported unchanged, and it is the only case where the second argument is false.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            RingtoneItem item = (RingtoneItem) this.items.get(intValue);
            composer.startReplaceableGroup(1979270242);
            // selected must be non-null, since equals is called on it.
            boolean areEqual = this.selected.equals(item);
            Modifier contextForItem = LazyItemScope.animateItem(items);
            String str = item.title;
            Function1 function1 = this.onSelect;
            boolean changed = composer.changed(function1) | composer.changedInstance(item);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerKt.Empty;
            if (changed || rememberedValue == empty) {
                rememberedValue = new ItemCallbackAction(function1, item, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Function1 function12 = this.onPlay;
            boolean changed2 = composer.changed(function12) | composer.changedInstance(item);
            // The two remembered slots are read in a fixed order with no key. Swapping them or
            // skipping one conditionally would pair a slot with the wrong action on the next
            // recomposition.
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ItemCallbackAction(function12, item, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Unlike the plain list, the fourth flag is true here. The select action goes in the
            // sixth argument and the play action in the seventh.
            RingtoneRow.Item(contextForItem, str, false, true, areEqual, function0, (Function0) rememberedValue2, composer, 3072, 4);
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
