// Stand-in for the UI toolkit's LazyLayoutItemAnimator: displayingNode is the node that draws item animations, or null.
package androidx.compose.foundation.lazy.layout;

public final class LazyLayoutItemAnimator {
    public modifiernodes.ModifierNode displayingNode;
}
