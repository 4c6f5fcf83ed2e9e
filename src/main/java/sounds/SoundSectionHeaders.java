/*
 * The two header rows of the sound list, each a composable lambda that emits a single "Header"
 * node with its fixed title.
 */
package sounds;

import composables.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import runtime.Composer;

/** Header rows of the sound list. */
public final class SoundSectionHeaders {
    public static final ComposableLambda userSounds = new ComposableLambda(-1519458712, header("User sounds"), false);
    public static final ComposableLambda systemSounds = new ComposableLambda(1402542437, header("System sounds"), false);

    /**
     * The scope and changed arguments are ignored; only the title, captured when each field is
     * built, reaches the node.
     */
    private static Function3 header(String title) {
        return (scope, composer, changed) -> {
            ((Composer) composer).node("Header", title);
            return Unit.INSTANCE;
        };
    }
}
