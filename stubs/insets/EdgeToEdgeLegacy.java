// Stand-in for WindowInsetsControllerCompat.Impl20-26: light-bar flags on the decor view.
package insets;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeLegacy extends androidx.core.view.WindowInsetsControllerCompat.Impl26 implements shared.SetupHandle {
    public EdgeToEdgeLegacy(Window window, StateManager stateManager) {
        super(window, stateManager.keyboard);
    }

    @Override
    public void enable() {
        flags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, false);
    }

    @Override
    public void disable() {
        flags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, false);
    }
}
