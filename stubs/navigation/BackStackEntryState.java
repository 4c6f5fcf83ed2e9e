// Stand-in for androidx.navigation.NavBackStackEntryState: a saved entry read back from its Bundle.
package navigation;

import android.os.Bundle;

public class BackStackEntryState {
    public final String id;
    public final int destinationId;
    public final Bundle args;
    public final Bundle savedState;

    public BackStackEntryState(Bundle state) {
        this.id = state.getString("nav-entry-state:id");
        this.destinationId = state.getInt("nav-entry-state:destination-id");
        this.args = state.getBundle("nav-entry-state:args");
        this.savedState = state.getBundle("nav-entry-state:saved-state");
    }
}
