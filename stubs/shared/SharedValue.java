// Stand-in for the UI toolkit's animated numeric State: the current value.
package shared;

public final class SharedValue {
    private final Object value;

    public SharedValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
