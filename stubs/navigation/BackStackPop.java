// Stand-in for androidx.navigation.Navigator: navigates to a destination and makes entries for it.
package navigation;

import android.os.Bundle;

public class BackStackPop {
    private final State state = new State();

    // A plain navigator goes to the destination it is given; subclasses may refuse (null) or redirect.
    public Destination find(Destination destination) {
        return destination;
    }

    public State getState() {
        return state;
    }

    // Stand-in for NavigatorState.createBackStackEntry.
    public static class State {
        public BackStackEntry pop(Destination destination, Object args) {
            return new BackStackEntry(destination, (Bundle) args, null);
        }
    }
}
