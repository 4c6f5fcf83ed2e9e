// Stand-in for the UI toolkit's State under another name (SnapshotMutableStateImpl implements it).
package holders;

public interface ValueHolder<T> extends androidx.compose.runtime.State<T> {
}
