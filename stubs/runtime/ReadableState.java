// Stand-in for the UI toolkit's State under another name (SnapshotMutableStateImpl implements it).
package runtime;

public interface ReadableState<T> extends androidx.compose.runtime.State<T> {
}
