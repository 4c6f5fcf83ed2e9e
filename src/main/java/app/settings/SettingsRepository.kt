package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.coroutine.SuspendDispatcher
import app.store.StoreEdits
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import model.ColorConfig
import model.SettingsCopy

/**
 * Owns the one settings DataStore (PreferenceDataStoreFactory on productivity_settings.preferences_pb
 * under filesDir; made once per process by the container). The settings record (model.SettingsCopy) is
 * stored in it as text under its own key; the live colour config is held beside it in memory.
 */
@Suppress("UNCHECKED_CAST")
class SettingsRepository(override val dataStore: DataStore<Preferences>) : SettingsSource {
    val store: DataStore<Preferences> get() = dataStore
    override val json = Json { ignoreUnknownKeys = true }
    override val dispatcher: CoroutineContext = Dispatchers.IO + SettingsContext(this)

    val settings: Flow<AppSettings> =
        flow<Any?> { dataStore.data.collect(SuspendDispatcher(16, this, this@SettingsRepository)) } as Flow<AppSettings>
    override val preferences: Flow<Any?> get() = dataStore.data
    val profileFlow: Flow<AppSettings> get() = settings

    val record: Flow<SettingsCopy> = dataStore.data.map { recordOf(it) }
    val liveConfig = MutableStateFlow<Any?>(ColorConfig(0, 0f, 0f, 0f, 0, 0f, false, false, false, null))

    suspend fun update(transform: (Any?) -> Any?) {
        StoreEdits.edit(dataStore) { prefs ->
            val r = transform(recordOf(prefs)) as SettingsCopy
            prefs[RECORD] = listOf(r.range.startHour, r.range.endHour, r.flag1, r.flag2, r.flag3, r.flag4, r.flag5, r.flag6, r.flag7, r.value).joinToString(",")
        }
    }

    override suspend fun submit(transform: (Any?) -> Any?) = update(transform)

    override suspend fun sendNow(transform: (Any?) -> Any?) = liveConfig.update(transform)

    private companion object {
        val RECORD = stringPreferencesKey("settingsRecord")

        fun recordOf(prefs: Preferences): SettingsCopy {
            val v = prefs[RECORD]?.split(',') ?: return SettingsCopy(RangeConfig(), false, false, false, false, false, false, false, 0)
            val f = v.subList(2, 9).map { it.toBoolean() }
            return SettingsCopy(RangeConfig(v[0].toInt(), v[1].toInt()), f[0], f[1], f[2], f[3], f[4], f[5], f[6], v[9].toInt())
        }
    }
}
