// Stand-in for the UI toolkit's Rect.toAndroidRect: truncates each coordinate to int.
package graphics;

import android.graphics.Rect;

import geometry.Bounds;

public final class RectUtils {
    private RectUtils() {
    }

    public static Rect toRect(Bounds bounds) {
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
