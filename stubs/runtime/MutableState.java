// Stand-in for the UI toolkit's MutableState under another name (SnapshotMutableStateImpl implements it).
package runtime;

public interface MutableState<T> extends ValueState<T>, ReadableState<T>, androidx.compose.runtime.MutableState<T> {
}
