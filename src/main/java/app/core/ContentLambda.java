package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import model.RingtoneItem;
import ringtone.RingtoneRow;
import runtime.Composer;

/**
 * Kind 1: surface content, the given content followed by the text label. Kind 7: the "silent" row
 * of the sound list, selected when the selected sound is the silent one; a click selects it.
 */
public final class ContentLambda implements Function2, Function3 {
    public static final RingtoneItem SILENT = new RingtoneItem("Silent", 4, "");

    public final int kind;
    public final Object first;
    public final Object second;

    public ContentLambda(int kind, Function2 content, String text) {
        this.kind = kind;
        this.first = content;
        this.second = text;
    }

    public ContentLambda(int kind, Object selected, Function1 soundAction) {
        this.kind = kind;
        this.first = selected;
        this.second = soundAction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Function2) first).invoke(composer, 0);
        ((Composer) composer).node("Text", (String) second);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Function1 soundAction = (Function1) second;
        Function0 onClick = () -> soundAction.invoke(SILENT);
        RingtoneRow.Item(null, SILENT.title, false, false, SILENT.equals(first), null, onClick, (Composer) composer, 0, 44);
        return Unit.INSTANCE;
    }
}
