/*
 * A zero-argument callback over a ThemeState controller and a MutableState, with kind picking the
 * action. Kind 0 resets the controller only while the stored ProgressState reports running. The
 * other kinds start a load or save coroutine, reset the controller and set the state to false.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import coroutines.Builders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * backupLauncher holds a ProgressState for case 0 but a Boolean for the other cases, so its
 * contents must match idx.
 */
public final class StateActionRunner implements Function0 {
    public final MutableState backupLauncher;
    public final ThemeState controller;

    public final int kind;

    public StateActionRunner(final ThemeState controller, final MutableState backupLauncher, int idx) {
        this.kind = idx;
        this.controller = controller;
        this.backupLauncher = backupLauncher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The state is read at call time, so once it no longer reports running this call
                // does nothing.
                if (((ProgressState) this.backupLauncher.getValue()).isRunning()) {
                    this.controller.reset();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Reset and the false write follow the launch without waiting for the coroutine to
                // finish.
                Builders.launch(ViewModelKt.getViewModelScope(controller), null, null, new LoadingCoroutine(controller, null), 3);
                controller.reset();
                this.backupLauncher.setValue(Boolean.FALSE);
                break;
            }
            default: {
                Builders.launch(ViewModelKt.getViewModelScope(controller), null, null, new SavingCoroutine(controller, null), 3);
                controller.reset();
                this.backupLauncher.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
