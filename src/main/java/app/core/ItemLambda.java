package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Content type of items[index] for a lazy list; the sound lists use the default type, null. */
public final class ItemLambda implements Function1 {
    public final int kind;
    public final List items;

    public ItemLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
