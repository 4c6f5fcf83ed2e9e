/*
 * Sets the rewind queue flag. When the status is enabled, the flag is sent at once as
 * BoolConfigCopier(enabled, 10); otherwise only the local theme is updated.
 */
package app.session

import app.core.BoolConfigCopier
import app.settings.SettingsSource

suspend fun UpdateSecondFlagTask(viewModel: ProjectState, enabled: Boolean) {
    if (viewModel.uiState.value.status.enabled) {
        (viewModel.settings as SettingsSource).sendNow(BoolConfigCopier(enabled, 10))
    } else {
        // Retry until the updated copy replaces the unchanged state
        while (true) {
            val snapshot = viewModel.state.value
            val updated = snapshot.copy(theme = snapshot.theme.copy(rewindQueue = enabled))
            // On this path nothing reaches the settings; the flag lives only in state.
            if (viewModel.state.compareAndSet(snapshot, updated)) break
        }
    }
}
