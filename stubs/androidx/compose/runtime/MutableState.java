// Stand-in for the UI toolkit's MutableState: a State that can be set (SnapshotMutableStateImpl is the one implementation).
package androidx.compose.runtime;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
