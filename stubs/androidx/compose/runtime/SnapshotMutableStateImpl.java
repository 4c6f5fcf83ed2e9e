// Stand-in for the UI toolkit's SnapshotMutableStateImpl (the snapshot mutable state): holds a value and recomposes the compositions (and tells the snapshot flows) that read it when it changes.
package androidx.compose.runtime;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import runtime.Composer;

public final class SnapshotMutableStateImpl<T> implements MutableState<T> {
    private volatile T value;
    private final Set<Composer> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    /** Set on a thread while a snapshot flow runs its block there: each state read tells it of the state's changes. */
    public static final ThreadLocal<Runnable> watcher = new ThreadLocal<>();
    private final Set<Runnable> watchers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public SnapshotMutableStateImpl(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        Composer c = Composer.current;
        if (c != null) readers.add(c);
        Runnable w = watcher.get();
        if (w != null) watchers.add(w);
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
        Runnable[] toTell;
        synchronized (watchers) {
            toTell = watchers.toArray(new Runnable[0]);
        }
        for (Runnable w : toTell) w.run();
    }

    @Override
    public String toString() {
        return "State(" + value + ")";
    }
}
