// Stand-in for the UI toolkit's typography: the label text style.
package styles;

public final class TextStyles {
    public static final TextStyles label = new TextStyles(14f, 500);

    public final float fontSize;
    public final int fontWeight;

    public TextStyles(float fontSize, int fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
