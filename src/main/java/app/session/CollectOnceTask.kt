/*
 * Suspends the caller while SetIntBlock, built from count, runs on the dispatcher of the settings,
 * which must be a SettingsSource.
 */
package app.session

import kotlinx.coroutines.withContext
import app.settings.SetIntBlock
import app.settings.SettingsSource

suspend fun CollectOnceTask(viewModel: ProjectState, count: Int) {
    withContext((viewModel.settings as SettingsSource).dispatcher, SetIntBlock(count))
}
