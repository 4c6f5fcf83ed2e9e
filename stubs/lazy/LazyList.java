// Stand-in for the UI toolkit's LazyColumn: a "List" node in which every entry is composed (nothing scrolls).
package lazy;

import androidx.compose.foundation.lazy.LazyItemScope;
import composables.ComposableLambda;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import runtime.Composer;

/** LazyList.LazyColumn(composer, content): content (a Function1 over LazyScope) adds entries; each is composed in a group keyed by its key. */
public final class LazyList implements LazyScope, LazyItemScope {
    private final Composer composer;

    private LazyList(Composer composer) {
        this.composer = composer;
    }

    public static void LazyColumn(Composer composer, Function1 content) {
        composer.startNode("List", null);
        content.invoke(new LazyList(composer));
        composer.endNode();
    }

    @Override
    public void items(int count, Function1 key, Function1 contentType, ComposableLambda itemContent) {
        for (int i = 0; i < count; i++) {
            composer.startReplaceableGroup(Objects.hashCode(key == null ? i : key.invoke(i)));
            itemContent.invoke(this, i, composer, 0);
            composer.endReplaceableGroup(false);
        }
    }

    @Override
    public void item(Object key, ComposableLambda content) {
        composer.startReplaceableGroup(Objects.hashCode(key));
        content.invoke(this, composer, 0);
        composer.endReplaceableGroup(false);
    }
}
