package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.coroutine.SuspendDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import model.ColorConfig
import model.SettingsCopy

/**
 * Owns the one settings DataStore (PreferenceDataStoreFactory on productivity_settings.preferences_pb
 * under filesDir; made once per process by the container). The settings record and the live colour
 * config are held beside it in memory.
 */
@Suppress("UNCHECKED_CAST")
class SettingsRepository(override val dataStore: DataStore<Preferences>) : SettingsSource {
    val store: DataStore<Preferences> get() = dataStore
    override val json = Json { ignoreUnknownKeys = true }
    override val dispatcher: CoroutineContext = Dispatchers.IO + SettingsContext(this)

    val settings: Flow<AppSettings> =
        flow<Any?> { dataStore.data.collect(SuspendDispatcher(16, this, this@SettingsRepository)) } as Flow<AppSettings>
    override val preferences: Flow<Any?> get() = settings
    val profileFlow: Flow<AppSettings> get() = settings

    val record = MutableStateFlow<Any?>(SettingsCopy(RangeConfig(), false, false, false, false, false, false, false, 0))
    val liveConfig = MutableStateFlow<Any?>(ColorConfig(0, 0f, 0f, 0f, 0, 0f, false, false, false, null))

    suspend fun update(transform: (Any?) -> Any?) = record.update(transform)

    override suspend fun submit(transform: (Any?) -> Any?) = record.update(transform)

    override suspend fun sendNow(transform: (Any?) -> Any?) = liveConfig.update(transform)
}
