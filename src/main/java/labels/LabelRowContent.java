/*
 * Builds one row of the label list from its index. invoke looks up the label at that index in
 * labels and emits a Row node named by the label's name, with onClick as its click handler. It
 * returns Unit as the Function4 result.
 */
package labels;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import model.LabelItem;
import runtime.Composer;
import androidx.compose.runtime.MutableState;

/** Row of the label list: the name of labels[index]; a tap calls onClick. */
public final class LabelRowContent implements Function4 {
    public final ArrayList labels;
    public final ArrayList labelsAgain;
    public final Function0 onClick;
    public final LabelListState listState;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;

    public LabelRowContent(ArrayList labels, ArrayList labelsAgain, Function0 onClick, LabelListState listState, MutableState first, MutableState second, MutableState third) {
        this.labels = labels;
        this.labelsAgain = labelsAgain;
        this.onClick = onClick;
        this.listState = listState;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The index arrives boxed as a Number. An index outside labels throws
        // IndexOutOfBoundsException, and an element that is not a LabelItem throws
        // ClassCastException.
        LabelItem label = (LabelItem) labels.get(((Number) index).intValue());
        ((Composer) composer).node("Row", label.getName()).onClick = onClick;
        return Unit.INSTANCE;
    }
}
