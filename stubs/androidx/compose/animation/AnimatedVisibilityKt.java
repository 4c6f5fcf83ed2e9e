// Stand-in for the UI toolkit's AnimatedVisibility: composes the content while visible (transitions end at once).
package androidx.compose.animation;

import composables.ComposableLambda;
import runtime.Composer;
import transition.StateTransition;
import transition.StateValue;

public final class AnimatedVisibilityKt {
    private static final Object SCOPE = new Object();

    public static void AnimatedVisibility(boolean visible, Object modifier, StateValue enter, StateTransition exit, String label,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        if (visible) content.invoke(SCOPE, composer, 0);
    }
}
