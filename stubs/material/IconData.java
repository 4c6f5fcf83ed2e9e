// Stand-in for the UI toolkit's icon image (ImageVector/Painter), known here by name.
package material;

public class IconData {
    public final String name;

    public IconData(String name) {
        this.name = name;
    }
}
