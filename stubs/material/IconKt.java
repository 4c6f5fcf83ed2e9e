// Stand-in for the UI toolkit's Icon (with a trailing content slot): adds an "Icon" node holding the content.
package material;

import lambdas.ComposableLambda;
import runtime.Composer;

public final class IconKt {
    public static void Icon(Glyph icon, String contentDescription, Object style, ComposableLambda content, Composer composer, int changed) {
        composer.startNode("Icon", contentDescription != null ? contentDescription : icon == null ? null : icon.name);
        content.invoke(composer, 0);
        composer.endNode();
    }
}
