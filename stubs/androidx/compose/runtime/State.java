// Stand-in for the UI toolkit's State: a value read by composition (SnapshotMutableStateImpl is the one implementation).
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
