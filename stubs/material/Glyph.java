// Stand-in for the UI toolkit's ImageVector: an icon, known here by name.
package material;

public final class Glyph extends IconData {
    public Glyph(String name) {
        super(name);
    }
}
