/*
 * Sets the theme threshold. When the status is enabled, the amount goes straight to the settings
 * as a SetAmountEvent; otherwise only the local state changes.
 */
package app.session

import app.settings.SettingsSource

suspend fun UpdateAmountTask(viewModel: ProjectState, amount: Float) {
    if (viewModel.uiState.value.status.enabled) {
        (viewModel.settings as SettingsSource).sendNow(SetAmountEvent(amount))
    } else {
        // Retry until the updated copy replaces the unchanged state
        while (true) {
            val snapshot = viewModel.state.value
            // Only theme.threshold changes; copy carries every other field over from the snapshot.
            val updated = snapshot.copy(theme = snapshot.theme.copy(threshold = amount))
            if (viewModel.state.compareAndSet(snapshot, updated)) break
        }
    }
}
