// Stand-in for the UI toolkit's clickable Surface: a "Surface" node with onClick holding the content.
package material;

import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambda;
import runtime.Composer;
import runtime.Node;

public final class SurfaceLayout {
    public static void ClickableSurface(Function0 onClick, Object modifier, boolean enabled, Object shape, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        add(onClick, enabled, defaults, content, composer);
    }

    public static void surface(Function0 onClick, Object modifier, boolean enabled, Object p3, Object p4, Object p5, Object p6,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        add(onClick, enabled, defaults, content, composer);
    }

    /** Bit 2 of defaults means enabled takes its default, true. */
    private static void add(Function0 onClick, boolean enabled, int defaults, ComposableLambda content, Composer composer) {
        Node n = composer.startNode("Surface", null);
        n.onClick = onClick;
        n.enabled = enabled || (defaults & 4) != 0;
        content.invoke(composer, 0);
        composer.endNode();
    }
}
