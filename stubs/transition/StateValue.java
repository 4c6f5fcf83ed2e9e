// Stand-in for the UI toolkit's EnterTransition: a named transition; plus runs both (nothing animates here).
package transition;

public final class StateValue {
    public final String name;

    public StateValue(String name) {
        this.name = name;
    }

    public StateValue plus(StateValue other) {
        return new StateValue(name + "+" + other.name);
    }
}
