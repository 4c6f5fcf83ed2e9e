// Stand-in for a (TextUnit) -> Unit callback that takes the packed sp value.
package wrappers;

import kotlin.jvm.functions.Function1;

public final class FlowWrapper {
    private final Function1<Long, ?> target;

    public FlowWrapper(Function1<Long, ?> target) {
        this.target = target;
    }

    public Object emit(long packedTextUnit) {
        return target.invoke(packedTextUnit);
    }
}
