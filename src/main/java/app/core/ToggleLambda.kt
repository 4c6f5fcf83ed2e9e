/*
 * Writes the enabled flag into the settings DataStore: a BoolConfigCopier of kind 0 wraps the
 * flag, and ToggleLambdaBody applies it inside StoreEdits.edit on the source's dataStore.
 */
package app.core

import app.settings.SettingsSource
import app.settings.ToggleLambdaBody
import app.store.StoreEdits
import kotlinx.coroutines.CoroutineScope

class ToggleLambda(
    private val owner: StartupViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = owner.dataSource
        val copy = BoolConfigCopier(enabled, 0)
        // The cast throws ClassCastException unless the data source is a SettingsSource.
        val source = dataSource as SettingsSource
        StoreEdits.edit(source.dataStore, ToggleLambdaBody(copy, source, null))
    }
}
