// Stand-in for WindowInsetsControllerCompat's pre-30 implementation: light bar flags on the decor view.
package y1;

import android.view.View;
import android.view.Window;

public class c0_2 extends k4.b_2 {
    protected final Window window;
    protected final l_2 keyboard;

    public c0_2(Window window, l_2 keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    protected void flags(int bits, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | bits : flags & ~bits);
    }

    @Override
    public void j() {
        flags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, true);
    }

    @Override
    public void t() {
        flags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, true);
    }

    @Override
    public void u() {
        flags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, false);
    }
}
