/*
 * Holds a modifier, theme, enabled flag and packed color, and when invoked as a two-argument
 * composable callable, forwards them to PickerComposables.colorSection. The flags argument is only
 * cast; colorSection always receives fresh flags from updateChanged(1).
 */
package app.sound.picker;

import chartmodel.Theme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerFlags;

import modifier.Modifier;

public final class ToggleSection implements Function2 {

    public final Modifier composeContext;

    public final Theme theme;

    public final boolean isEnabled;

    public final long secondaryColor;

    public ToggleSection(Modifier composeContext, Theme theme, boolean isEnabled, long secondaryColor, int mask) {
        this.composeContext = composeContext;
        this.theme = theme;
        this.isEnabled = isEnabled;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposerFlags.updateChanged(1);
        PickerComposables.colorSection(this.composeContext, this.theme, this.isEnabled, this.secondaryColor, composer, changed);
        return Unit.INSTANCE;

    }
}
