// Stand-in for the activity library's setContent: composes the content into a node tree held by the activity.
package androidx.activity.compose;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.ComponentActivity;
import runtime.Composer;

public final class ComponentActivityKt {
    public static void setContent(ComponentActivity activity, composables.ComposableLambda content) {
        if (activity.composer != null) activity.composer.dispose();
        activity.composer = new Composer(content, LifecycleOwnerKt.getLifecycleScope(activity));
        activity.composer.recompose();
    }
}
