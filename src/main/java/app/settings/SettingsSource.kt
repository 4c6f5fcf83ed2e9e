package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import model.DataSource

/** The settings as a flow, over the one preferences DataStore; SettingsRepository is the implementation. */
interface SettingsSource : DataSource {
    /** The stored preferences, one snapshot per change. */
    val preferences: Flow<Any?>
    val dataStore: DataStore<Preferences>
    val json: Json

    /** Where settings writes run; it also carries this source (see [SettingsContext]). */
    val dispatcher: CoroutineContext

    /** Applies [transform] to the settings record (model.SettingsCopy) and stores the result. */
    suspend fun submit(transform: (Any?) -> Any?)

    /** Applies [transform] to the live colour config (model.ColorConfig) at once. */
    suspend fun sendNow(transform: (Any?) -> Any?)
}

/** Context element of [SettingsSource.dispatcher], so blocks run there can find their source. */
class SettingsContext(val source: SettingsSource) : AbstractCoroutineContextElement(SettingsContext) {
    companion object Key : CoroutineContext.Key<SettingsContext>
}
