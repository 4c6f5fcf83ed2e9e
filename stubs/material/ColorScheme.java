// Stand-in for the UI toolkit's ColorScheme: the theme's content (on-surface) colour.
package material;

public final class ColorScheme {
    public final long content;

    public ColorScheme(long content) {
        this.content = content;
    }
}
