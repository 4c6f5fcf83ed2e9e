/*
 * Suspends the caller while SetIntAltBlock, built from count, runs on the dispatcher of the
 * settings, which must be a SettingsSource.
 */
package app.session

import kotlinx.coroutines.withContext
import app.settings.SetIntAltBlock
import app.settings.SettingsSource

suspend fun CollectOnceAltTask(viewModel: ProjectState, count: Int) {
    withContext((viewModel.settings as SettingsSource).dispatcher, SetIntAltBlock(count))
}
