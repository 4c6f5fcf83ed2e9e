// Stand-in for the UI toolkit's LazyListScope: item/items register list entries (LazyList composes them all at once).
package lazy;

import composables.ComposableLambda;
import kotlin.jvm.functions.Function1;

public interface LazyScope {
    void items(int count, Function1 key, Function1 contentType, ComposableLambda itemContent);

    void item(Object key, ComposableLambda content);

    static void item(LazyScope scope, Object key, ComposableLambda content) {
        scope.item(key, content);
    }
}
