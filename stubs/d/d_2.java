// Stand-in for the activity library's setContent (shrunk name): composes the content into a node tree held by the activity.
package d;

import androidx.lifecycle.LifecycleOwnerKt;
import c.k_2;
import runtime.Composer;

public final class d_2 {
    public static void a(k_2 activity, e0.d_2 content) {
        if (activity.composer != null) activity.composer.dispose();
        activity.composer = new Composer(content, LifecycleOwnerKt.getLifecycleScope(activity));
        activity.composer.recompose();
    }
}
