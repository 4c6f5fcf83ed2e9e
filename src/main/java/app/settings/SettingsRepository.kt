package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.coroutine.SuspendDispatcher
import app.store.StoreEdits
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import model.ColorConfig
import model.SettingsCopy

/**
 * Owns the one settings DataStore (PreferenceDataStoreFactory on productivity_settings.preferences_pb
 * under filesDir; made once per process by the container). The settings record (model.SettingsCopy)
 * is a view of AppSettings values: update reads it from them and stores each changed slot under its
 * own key; the live colour config is held beside it in memory.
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

    val liveConfig = MutableStateFlow<Any?>(ColorConfig(0, 0f, 0f, 0f, 0, 0f, false, false, false, null))

    /**
     * Record slots and the AppSettings values they are: range the time range, the switches in turn the
     * reminders (schedule), auto-start breaks, auto-start sessions, breaks in stats, do not disturb, the
     * stats card and tips, and the number the break minutes.
     */
    suspend fun update(transform: (Any?) -> Any?) {
        StoreEdits.edit(dataStore) { prefs ->
            var read: Any? = null
            SuspendDispatcher(16, FlowCollector<Any?> { read = it }, this).emit(prefs)
            val s = read as AppSettings
            val old = SettingsCopy(s.timeRange, s.scheduleSettings.enabled, s.autoStartBreaks, s.autoStartSessions,
                s.statsSettings.showBreaks, s.focusSettings.doNotDisturb, s.showStatsCard, s.showTips, s.sessionSettings.breakMinutes)
            val r = transform(old) as SettingsCopy
            if (r.range != old.range) prefs[SettingsKeys.timeRange] = json.encodeToString(TimeRange.serializer(), r.range)
            if (r.flag1 != old.flag1) {
                prefs[SettingsKeys.scheduleSettings] = json.encodeToString(ScheduleSettings.serializer(), s.scheduleSettings.copy(enabled = r.flag1))
            }
            if (r.flag2 != old.flag2) prefs[SettingsKeys.autoStartBreaks] = r.flag2
            if (r.flag3 != old.flag3) prefs[SettingsKeys.autoStartSessions] = r.flag3
            if (r.flag4 != old.flag4) prefs[SettingsKeys.statsSettings] = json.encodeToString(StatsSettings.serializer(), StatsSettings(r.flag4))
            if (r.flag5 != old.flag5) prefs[SettingsKeys.focusSettings] = json.encodeToString(FocusSettings.serializer(), FocusSettings(r.flag5))
            if (r.flag6 != old.flag6) prefs[SettingsKeys.showStatsCard] = r.flag6
            if (r.flag7 != old.flag7) prefs[SettingsKeys.showTips] = r.flag7
            if (r.value != old.value) {
                prefs[SettingsKeys.sessionSettings] = json.encodeToString(SessionSettings.serializer(), s.sessionSettings.copy(breakMinutes = r.value))
            }
        }
    }

    override suspend fun submit(transform: (Any?) -> Any?) = update(transform)

    override suspend fun sendNow(transform: (Any?) -> Any?) = liveConfig.update(transform)
}
