// Stand-in for the UI toolkit's ExitTransition: a named transition; plus runs both (nothing animates here).
package transition;

public final class StateTransition {
    public final String name;

    public StateTransition(String name) {
        this.name = name;
    }

    public StateTransition plus(StateTransition other) {
        return new StateTransition(name + "+" + other.name);
    }
}
