package tasks;

import java.util.List;
import kotlin.jvm.functions.Function1;
import shared.SwitchLambda;

/** Key of items[index] for a lazy list, given by the key selector. */
public final class StartupTaskN implements Function1 {
    public final int kind;
    public final SwitchLambda keySelector;
    public final List items;

    public StartupTaskN(int kind, SwitchLambda keySelector, List items) {
        this.kind = kind;
        this.keySelector = keySelector;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return keySelector.invoke(items.get(((Number) index).intValue()));
    }
}
