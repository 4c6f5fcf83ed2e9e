// Stand-in for the UI toolkit's LocalColorScheme: the key Composer.consume reads the current ColorScheme under.
package material;

import runtime.CompositionLocal;

public final class LocalColors {
    public static final Object current = new CompositionLocal(new ColorScheme(0xFF1C1B1FL));
}
