/*
 * Submits BoolConfigCopier(enabled, 8) to the settings, which must be a SettingsSource.
 */
package app.session

import app.core.BoolConfigCopier
import app.settings.SettingsSource

suspend fun SendSignalTask(viewModel: ProjectState, enabled: Boolean) {
    (viewModel.settings as SettingsSource).submit(BoolConfigCopier(enabled, 8))
}
