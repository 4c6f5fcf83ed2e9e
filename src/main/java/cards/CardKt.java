package cards;

import java.util.Collection;
import java.util.List;
import lambdas.ComposableLambda;
import material.ColorScheme;
import material.LocalColors;
import runtime.Composer;
import runtime.Node;

public final class CardKt {
    /** App theme: content runs under the dark or light colour scheme. Dynamic (wallpaper) colour needs a device, so dynamicColor picks nothing here. */
    public static void Card(boolean darkTheme, boolean dynamicColor, ComposableLambda content, Composer composer, int changed) {
        composer.startNode("Theme", darkTheme ? "dark" : "light");
        composer.provide(LocalColors.current, new ColorScheme(darkTheme ? 0xFFE6E1E5L : 0xFF1C1B1FL), () -> content.invoke(composer, 0));
        composer.endNode();
    }

    /** One row per item; rows whose item is in selected are marked selected. */
    public static void ListCard(List items, Collection selected, Composer composer, int changed) {
        composer.startNode("List", null);
        for (Object item : items) {
            composer.node("Item", String.valueOf(item)).selected = selected.contains(item);
        }
        composer.endNode();
    }
}
