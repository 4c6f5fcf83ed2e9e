// Stand-in for the UI toolkit's icon buttons: add an "IconButton" node (selected when active).
package material;

import modifier.Modifier;
import runtime.Composer;

public final class ButtonKt {
    public static void ActiveIconButton(IconData icon, Modifier modifier, Object onClick, int flags, Composer composer, int changed) {
        composer.node("IconButton", icon == null ? null : icon.name).selected = true;
    }

    public static void IconButton(int changed, Object onClick, IconData icon, Composer composer, Modifier modifier) {
        composer.node("IconButton", icon == null ? null : icon.name);
    }
}
