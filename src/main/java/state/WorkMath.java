/*
 * Composable helpers: remember keeps one value per call site until its inputs change, and Display
 * emits the status text as a "Status" node.
 */
package state;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import models.StatusModel;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

public final class WorkMath {
    /** rememberSaveable: init runs once per position (and again when inputs change); nothing is saved across recreation here. */
    public static Object remember(Object[] inputs, Object saver, Function0 init, Composer composer, int changed, int defaults) {
        boolean inputsChanged = composer.changed(Arrays.asList(inputs));
        Object value = composer.rememberedValue();
        // init also runs on the first composition, when the slot still holds ComposerKt.Empty, and
        // its value is stored for later passes.
        if (inputsChanged || value == ComposerKt.Empty) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    public static void Display(StatusModel status, Modifier modifier, Composer composer, int changed) {
        composer.node("Status", status.getText());
    }
}
