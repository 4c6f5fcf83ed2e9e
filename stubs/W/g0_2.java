// Stand-in for the UI toolkit's snapshot mutable state: holds a value and recomposes the compositions that read it when it changes.
package W;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import runtime.Composer;

public final class g0_2<T> implements runtime.MutableState<T>, holders.ValueHolder<T>, state.ValueState<T> {
    private volatile T value;
    private final Set<Composer> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public g0_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        Composer c = Composer.current;
        if (c != null) readers.add(c);
        return value;
    }

    @Override
    public void setValue(T value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        Composer[] toUpdate;
        synchronized (readers) {
            toUpdate = readers.toArray(new Composer[0]);
        }
        for (Composer c : toUpdate) c.invalidate();
    }

    @Override
    public String toString() {
        return "State(" + value + ")";
    }
}
