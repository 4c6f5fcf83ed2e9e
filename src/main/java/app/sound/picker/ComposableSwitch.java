/*
 * Adapts three different composable calls to one two-argument callable that takes a Composer and
 * an Integer of change flags, and the constructor used fixes kind and so the branch that invoke
 * runs. Kind 0 forwards the stored modifier, theme, flag and list to
 * PickerComposables.listSection. Kind 1 wraps the stored content and text in a clickable surface.
 * Kind 2 shows the stored content inside AnimatedVisibility with slide-and-fade transitions. The
 * three Object fields hold different types per kind, so each branch casts them back exactly as its
 * constructor stored them.
 */
package app.sound.picker;

import chartmodel.Theme;

import composables.ComposableLambda;
import composables.ComposableLambdas;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.SurfaceLayout;

import runtime.Composer;
import runtime.ComposerFlags;
import runtime.EmptyMarker;
import runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.core.ContentLambda;
import app.core.ThemeLambda;

import shared.SwitchLambda;

import transition.StateHelper;
import transition.StateTransition;
import transition.StateValue;

import modifier.Modifier;

import java.util.ArrayList;

public final class ComposableSwitch implements Function2 {
    /**
     * Selects the branch in invoke and is set only by the constructors, to 0, 1 or 2. Any value
     * other than 0 or 1 runs the animated branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Its meaning depends on kind: it is passed through to listSection for kind 0, becomes the
     * surface's third argument for kind 1, and is the visibility switch for kind 2.
     */
    public final boolean flag;
    public final Object third;

    public ComposableSwitch(Modifier composeContext, Theme theme, boolean flag, ArrayList items, int mask) {
        this.kind = 0;
        this.first = composeContext;
        this.second = theme;
        this.flag = flag;
        this.third = items;
    }

    public ComposableSwitch(Function0 onClick, boolean enabled, Function2 content, String text) {
        this.kind = 1;
        this.first = onClick;
        this.flag = enabled;
        this.second = content;
        this.third = text;
    }

    public ComposableSwitch(boolean displayList, MutableState expanded, Function1 onToggle, Function0 contentLambda) {
        this.kind = 2;
        this.flag = displayList;
        this.first = expanded;
        this.second = onToggle;
        this.third = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier composeContext = (Modifier) this.first;
                Theme theme = (Theme) this.second;
                ArrayList items = (ArrayList) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposerFlags.updateChanged(1);
                PickerComposables.listSection(composeContext, theme, this.flag, items, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Function0 onClick = (Function0) this.first;
                Function2 content = (Function2) this.second;
                String text = (String) this.third;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the flags go to shouldExecute. When it declines,
                // skipToGroupEnd is called instead of emitting the surface again.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposableLambda surfaceContent = ComposableLambdas.composableLambda(1836139361, new ContentLambda(1, content, text), composer2);
                    SurfaceLayout.surface(onClick, null, this.flag, null, null, null, null, surfaceContent, composer2, 805306368, 506);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                MutableState expanded = (MutableState) this.first;
                Function1 onToggle = (Function1) this.second;
                Function0 contentLambda = (Function0) this.third;
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The composer returns remembered slots in call order, so the first read
                    // yields the slide-in lambda and the second the slide-out one, and reordering
                    // the reads would swap them. A slot still equal to ComposerKt.Empty is new and
                    // is filled once, so later passes reuse the same lambda.
                    Object currentValue = composer3.rememberedValue();
                    EmptyMarker companion = ComposerKt.Empty;
                    if (currentValue == companion) {
                        currentValue = new SwitchLambda(6);
                        composer3.updateRememberedValue(currentValue);
                    }
                    StateValue enterTransition = StateHelper.slideIn((Function1) currentValue).plus(StateHelper.fadeIn(null, 3));
                    Object currentValue2 = composer3.rememberedValue();
                    if (currentValue2 == companion) {
                        currentValue2 = new SwitchLambda(7);
                        composer3.updateRememberedValue(currentValue2);
                    }
                    StateTransition exitTransition = StateHelper.slideOut((Function1) currentValue2).plus(StateHelper.fadeOut(null, 3));
                    // Enter combines slide-in with fade-in, and exit combines slide-out with
                    // fade-out. The flag decides visibility, and the content is built from the
                    // expanded state, the toggle callback and the content lambda.
                    androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(this.flag, null, enterTransition, exitTransition, null, ComposableLambdas.composableLambda(322498867, new ThemeLambda(expanded, onToggle, contentLambda), composer3), composer3, 200064, 18);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
