// Stand-in for WindowInsetsControllerCompat.Impl30: drives window.getInsetsController().
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

public class EdgeToEdgeApi30 extends androidx.core.view.WindowInsetsControllerCompat.Impl30 implements shared.SetupHandle {
    public EdgeToEdgeApi30(Window window, StateManager stateManager) {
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
