/*
 * Submits a DispatchLambda that pairs 24 with the given range to the settings, cast to
 * SettingsSource.
 */
package app.session

import app.core.DispatchLambda
import app.settings.RangeConfig
import app.settings.SettingsSource

suspend fun SendQueryTask(viewModel: ProjectState, range: RangeConfig) {
    (viewModel.settings as SettingsSource).submit(DispatchLambda(24, range))
}
