// Stand-in for WindowInsetsControllerCompat's API 35 implementation (same appearance bits as API 30).
package y1;

import android.view.Window;

public class e0_2 extends d0_2 {
    public e0_2(Window window, l_2 keyboard) {
        super(window, keyboard);
    }
}
