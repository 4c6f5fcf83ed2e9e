// Stand-in for the UI toolkit's LazyLayoutItemAnimator (shrunk name): j_2 is the node that draws item animations, or null.
package androidx.compose.foundation.lazy.layout;

public final class b_2 {
    public modifiernodes.ModifierNode j_2;
}
