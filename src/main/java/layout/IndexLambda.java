package layout;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/** Key lambda of a lazy list over labels (the label itself is the key); kind 7 is the content-type lambda (no types). */
public final class IndexLambda implements Function1 {
    public final int kind;
    public final ArrayList labels;

    public IndexLambda(ArrayList labels) {
        this(0, labels);
    }

    public IndexLambda(int kind, ArrayList labels) {
        this.kind = kind;
        this.labels = labels;
    }

    @Override
    public Object invoke(Object index) {
        return kind == 7 ? null : labels.get((Integer) index);
    }
}
