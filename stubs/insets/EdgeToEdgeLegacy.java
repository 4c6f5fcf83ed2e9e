// Stand-in for WindowInsetsControllerCompat.Impl20-26: light-bar flags on the decor view.
package insets;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeLegacy extends y1.c0_2 implements shared.SetupHandle {
    public EdgeToEdgeLegacy(Window window, StateManager stateManager) {
        super(window, stateManager.keyboard);
    }

    private void clear(int bits) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~bits);
    }

    @Override
    public void enable() {
        clear(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void disable() {
        clear(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
