/*
 * Sets the rewind size. When the status is enabled, the count goes straight to the settings as
 * SetCountEvent(count, 2); otherwise only the local state changes.
 */
package app.session

import app.settings.SettingsSource

suspend fun UpdateCountTask(viewModel: ProjectState, count: Int) {
    if (viewModel.uiState.value.status.enabled) {
        (viewModel.settings as SettingsSource).sendNow(SetCountEvent(count, 2))
    } else {
        // Retry until the updated copy replaces the unchanged state
        while (true) {
            val snapshot = viewModel.state.value
            // Only theme.rewindSize changes; copy keeps the rest of the snapshot.
            val updated = snapshot.copy(theme = snapshot.theme.copy(rewindSize = count))
            if (viewModel.state.compareAndSet(snapshot, updated)) break
        }
    }
}
