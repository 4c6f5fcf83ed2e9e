// Stand-in for WindowInsetsControllerCompat.Impl35: same window insets controller calls as API 30.
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

public class EdgeToEdgeApi35 extends androidx.core.view.WindowInsetsControllerCompat.Impl35 implements shared.SetupHandle {
    public EdgeToEdgeApi35(Window window, StateManager stateManager) {
        super(window, stateManager.keyboard);
    }

    @Override
    public void enable() {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, false);
    }

    @Override
    public void disable() {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, false);
    }
}
