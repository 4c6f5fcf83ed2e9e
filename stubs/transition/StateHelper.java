// Stand-in for the UI toolkit's slideIn/fadeIn/slideOut/fadeOut transition builders.
package transition;

import kotlin.jvm.functions.Function1;

public final class StateHelper {
    /**
     * Offsets and animation specs are ignored here, though the toolkit animates with them.
     */
    public static StateValue slideIn(Function1 offset) {
        return new StateValue("slideIn");
    }

    public static StateValue fadeIn(Object animationSpec, int defaults) {
        return new StateValue("fadeIn");
    }

    public static StateTransition slideOut(Function1 offset) {
        return new StateTransition("slideOut");
    }

    public static StateTransition fadeOut(Object animationSpec, int defaults) {
        return new StateTransition("fadeOut");
    }
}
