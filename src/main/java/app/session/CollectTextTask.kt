/*
 * Suspends the caller while SetTextBlock, built from text, runs on the dispatcher of the settings,
 * which must be a SettingsSource.
 */
package app.session

import kotlinx.coroutines.withContext
import app.settings.SetTextBlock
import app.settings.SettingsSource

suspend fun CollectTextTask(viewModel: ProjectState, text: String) {
    withContext((viewModel.settings as SettingsSource).dispatcher, SetTextBlock(text))
}
