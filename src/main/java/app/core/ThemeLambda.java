package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import runtime.Composer;
import androidx.compose.runtime.MutableState;
import runtime.Node;

/**
 * Revealed content of the animated section: a toggle that hands the flipped expanded state to
 * onToggle, and an entry that runs the content action.
 */
public final class ThemeLambda implements Function3 {
    public final MutableState expanded;
    public final Function1 onToggle;
    public final Function0 content;

    public ThemeLambda(MutableState expanded, Function1 onToggle, Function0 content) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        boolean isExpanded = Boolean.TRUE.equals(expanded.getValue());
        Node toggle = c.node("Switch", null);
        toggle.selected = isExpanded;
        toggle.onClick = () -> onToggle.invoke(!isExpanded);
        c.node("Button", null).onClick = content;
        return Unit.INSTANCE;
    }
}
