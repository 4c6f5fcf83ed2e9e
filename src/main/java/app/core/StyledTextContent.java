/*
 * Draws StyledText again with the values captured at construction, so the composer can call it as
 * a two-argument function of Composer and flags.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import runtime.ComposeHelper;
import runtime.Composer;

public final class StyledTextContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String summary;
    public final long color;
    public final int changed;

    public StyledTextContent(Modifier modifier, String title, String summary, long color, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.summary = summary;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming flags are ignored; bit 0 is forced on in the stored flags before
        // updateChangedFlags adjusts them for the call.
        int updateChangedFlags = ComposeHelper.updateChangedFlags(this.changed | 1);
        StyledTextKt.StyledText(this.modifier, this.title, this.summary, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
