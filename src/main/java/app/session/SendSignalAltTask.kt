/*
 * Submits BoolConfigCopier(enabled, 11) to the settings, which must be a SettingsSource.
 */
package app.session

import app.core.BoolConfigCopier
import app.settings.SettingsSource

suspend fun SendSignalAltTask(viewModel: ProjectState, enabled: Boolean) {
    (viewModel.settings as SettingsSource).submit(BoolConfigCopier(enabled, 11))
}
