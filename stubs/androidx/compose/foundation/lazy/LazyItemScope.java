// Stand-in for the UI toolkit's LazyItemScope: the receiver of one lazy-list item; animateItem gives the item's modifier.
package androidx.compose.foundation.lazy;

public interface LazyItemScope {
    /** The item's animateItem() modifier; nothing animates here, so it is the plain modifier. */
    static modifier.Modifier animateItem(LazyItemScope scope) {
        return modifier.Modifier.Companion;
    }
}
