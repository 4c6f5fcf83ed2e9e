// Stand-in for the UI toolkit's State under another name (SnapshotMutableStateImpl implements it).
package state;

public interface ValueState<T> extends androidx.compose.runtime.State<T> {
}
