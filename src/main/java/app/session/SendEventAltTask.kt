/*
 * Submits BoolConfigCopier(enabled, 14) to the settings, which must be a SettingsSource.
 */
package app.session

import app.core.BoolConfigCopier
import app.settings.SettingsSource

suspend fun SendEventAltTask(viewModel: ProjectState, enabled: Boolean) {
    (viewModel.settings as SettingsSource).submit(BoolConfigCopier(enabled, 14))
}
