// Stand-in for SoftwareKeyboardControllerCompat(View): the keyboard helper of the decor view.
package insets;

import android.view.View;

public final class StateManager {
    public final androidx.core.view.SoftwareKeyboardControllerCompat keyboard;

    public StateManager(View decorView) {
        this.keyboard = new androidx.core.view.SoftwareKeyboardControllerCompat(decorView);
    }
}
