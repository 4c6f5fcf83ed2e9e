/*
 * Writes the target config entry into the settings DataStore: EntryEditor kind 0 wraps the target,
 * and ToggleLambdaBody applies that edit inside StoreEdits.edit on the source's dataStore.
 */
package app.core

import app.settings.ConfigEntry
import app.settings.SettingsSource
import app.settings.ToggleLambdaBody
import app.store.StoreEdits
import kotlinx.coroutines.CoroutineScope

class PublishAllLambda(
    private val owner: StartupViewModel,
    private val target: ConfigEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = owner.dataSource
        val copy = EntryEditor(0, target)
        // The cast throws ClassCastException unless the data source is a SettingsSource.
        val source = dataSource as SettingsSource
        StoreEdits.edit(source.dataStore, ToggleLambdaBody(copy, source, null))
    }
}
