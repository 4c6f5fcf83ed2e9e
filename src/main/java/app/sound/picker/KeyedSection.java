/*
 * Wraps a view model and stored change flags as a two-argument composable callable that renders
 * PickerComposables.viewModelSection. invoke ignores its own flags argument and instead passes the
 * stored flags with bit 0 set, run through updateChanged.
 */
package app.sound.picker;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerFlags;

import app.core.StartupViewModel;

public final class KeyedSection implements Function2 {
    public final int kind;
    public final StartupViewModel viewModel;
    public final int changed;

    public KeyedSection(StartupViewModel startupViewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = startupViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the identical call, so kind does not change what is rendered.
        switch (i) {
            case 0:
                int updated = ComposerFlags.updateChanged(this.changed | 1);
                PickerComposables.viewModelSection(this.viewModel, composer, updated);
                return Unit.INSTANCE;
            default:
                PickerComposables.viewModelSection(this.viewModel, composer, ComposerFlags.updateChanged(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
