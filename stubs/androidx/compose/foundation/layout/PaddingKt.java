// Stand-in for the UI toolkit's padding modifier: nothing is laid out, so the modifier is returned as it is.
package androidx.compose.foundation.layout;

import modifier.Modifier;

public final class PaddingKt {
    public static Modifier padding(Modifier modifier, float all) {
        return modifier;
    }
}
