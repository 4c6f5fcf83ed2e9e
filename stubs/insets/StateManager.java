// Stand-in for SoftwareKeyboardControllerCompat(View): the keyboard helper of the decor view.
package insets;

import android.view.View;

public final class StateManager {
    public final y1.l_2 keyboard;

    public StateManager(View decorView) {
        this.keyboard = new y1.l_2(decorView);
    }
}
