// Stand-in for the UI toolkit's RadioButton with a label slot: a clickable "Radio" node holding the label.
package material;

import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambda;
import runtime.Composer;
import runtime.Node;

public final class RadioKt {
    /** enabled is not honoured: the one caller passes false with no defaults mask (see notes). */
    public static void RadioButton(boolean selected, Function0 onClick, Object modifier, boolean enabled, ComposableLambda label,
            long selectedColor, long unselectedColor, Composer composer, int changed) {
        Node n = composer.startNode("Radio", null);
        n.selected = selected;
        n.onClick = onClick;
        label.invoke(composer, 0);
        composer.endNode();
    }
}
