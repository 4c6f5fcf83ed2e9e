// Stand-in for the UI toolkit's composableLambda under another name: the same wrapper as composables.ComposableLambdas.
package lambdas;

import runtime.Composer;

public final class ComposableLambdas {
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return composables.ComposableLambdas.composableLambda(key, block, composer);
    }
}
