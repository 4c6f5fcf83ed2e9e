// Stand-in for WindowInsetsControllerCompat's API 30 implementation: system bar appearance bits.
package y1;

import android.view.Window;
import android.view.WindowInsetsController;

public class d0_2 extends k4.b_2 {
    protected final Window window;
    protected final l_2 keyboard;

    public d0_2(Window window, l_2 keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    protected void appearance(int bits, boolean on) {
        window.getInsetsController().setSystemBarsAppearance(on ? bits : 0, bits);
    }

    @Override
    public void j() {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, true);
    }

    @Override
    public void t() {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, true);
    }

    @Override
    public void u() {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, false);
    }
}
