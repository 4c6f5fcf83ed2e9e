// Stand-in for the UI toolkit's Text: adds a "Text" node.
package material;

import runtime.Composer;

public final class TextKt {
    public static void Text(String text, Object modifier, long color, long fontSize, long letterSpacing, Object style, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, long contentColor, Composer composer, int changed, int changed1, int defaults) {
        composer.node("Text", text);
    }
}
