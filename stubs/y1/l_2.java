// Stand-in for SoftwareKeyboardControllerCompat: wraps the view the insets controller works on.
package y1;

import android.view.View;

public final class l_2 {
    public final View view;

    public l_2(View view) {
        this.view = view;
    }
}
