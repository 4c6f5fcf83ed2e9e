// Stand-in for the UI toolkit's Android host view: the listeners queued to run after composition
// changes are applied, and the bounds of the focused UI item.
package platform;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.MutableObjectList;
import geometry.Bounds;
import kotlin.jvm.functions.Function0;

public class FocusHost extends ViewGroup {
    public final MutableObjectList<Function0<?>> pendingActions = new MutableObjectList<>(16);
    public Bounds focusedItemBounds;

    public FocusHost(Context context) {
        super(context);
    }

    public Bounds focusedBounds() {
        return focusedItemBounds;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
