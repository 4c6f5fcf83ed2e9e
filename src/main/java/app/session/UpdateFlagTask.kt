/*
 * Sets the intensity flag. When the status is enabled, the flag is sent at once as
 * BoolConfigCopier(enabled, 9); otherwise only the local theme changes.
 */
package app.session

import app.core.BoolConfigCopier
import app.settings.SettingsSource

suspend fun UpdateFlagTask(viewModel: ProjectState, enabled: Boolean) {
    if (viewModel.uiState.value.status.enabled) {
        (viewModel.settings as SettingsSource).sendNow(BoolConfigCopier(enabled, 9))
    } else {
        // Retry until the updated copy replaces the unchanged state
        while (true) {
            val snapshot = viewModel.state.value
            val updated = snapshot.copy(theme = snapshot.theme.copy(intensity = enabled))
            // If compareAndSet fails, the loop re-reads the state and rebuilds the copy from it.
            if (viewModel.state.compareAndSet(snapshot, updated)) break
        }
    }
}
