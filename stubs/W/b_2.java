// Stand-in for the UI toolkit's mutableStateOf (shrunk name): a new state holding the value.
package W;

public final class b_2 {
    public static g0_2 t(Object value) {
        return new g0_2<>(value);
    }
}
