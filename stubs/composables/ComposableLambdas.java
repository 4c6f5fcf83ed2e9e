// Stand-in for the UI toolkit's composableLambda(composer, key, tracked, block): wraps block under key.
package composables;

import runtime.Composer;

public final class ComposableLambdas {
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(key, block, true);
    }
}
