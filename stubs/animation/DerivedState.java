// Stand-in for the UI toolkit's DerivedState: the State a derivedStateOf gives.
package animation;

public interface DerivedState<T> extends androidx.compose.runtime.State<T> {
}
