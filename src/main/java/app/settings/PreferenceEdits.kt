/*
 * Edit blocks that DataStore edits run, each writing one preference key from a value captured at
 * construction. IndexedFlowEdit instead reads the JSON session section, changes it and writes it
 * back. The Set*Block classes do not hold a store: they run under a coroutine context that carries
 * SettingsContext, and editSettings takes the DataStore from there.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app.session.IntConfigCopier
import app.store.StoreEdits
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

// Blocks of DataStore edit { }: each sets one preference. The continuation argument is always null.

class EnabledEdit(private val enabled: Boolean, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[SettingsKeys.vibrationEnabled] = enabled }
}

class EnabledFlowEdit(private val enabled: Boolean, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[SettingsKeys.soundEnabled] = enabled }
}

class EnabledRefreshEdit(private val enabled: Boolean, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[SettingsKeys.notificationsEnabled] = enabled }
}

class EnabledStateEdit(private val enabled: Boolean, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[SettingsKeys.keepScreenOn] = enabled }
}

class IndexedEdit(private val value: Int, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    /**
     * The value is stored as given, with no range check, so zero or negative goals are written
     * unchanged.
     */
    override suspend fun invoke(prefs: MutablePreferences) { prefs[SettingsKeys.dailyGoal] = value }
}

class KeyedEdit(private val key: String, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    /**
     * This is the same key that ToggleLambdaBody sets, or removes when no label is chosen.
     */
    override suspend fun invoke(prefs: MutablePreferences) { prefs[SettingsKeys.productivityLabel] = key }
}

/** Decodes the stored session settings, applies [copier] and stores the encoded result. */
class IndexedFlowEdit(
    private val copier: IntConfigCopier,
    private val repository: SettingsRepository,
    continuation: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val json = repository.json
        // An absent key starts from SessionSettings() (25 and 5 minutes). Unknown JSON fields are
        // ignored because repository.json has ignoreUnknownKeys. Text that fails to parse throws
        // out of the edit, so DataStore keeps the old preferences.
        val current = prefs[SettingsKeys.sessionSettings]
            ?.let { json.decodeFromString(SessionSettings.serializer(), it) } ?: SessionSettings()
        // A copier that returns another type throws ClassCastException here and nothing is stored.
        // Defaults are not encoded: workMinutes 50 on the defaults stores {"workMinutes":50}, and
        // breakMinutes reads back as 5.
        prefs[SettingsKeys.sessionSettings] =
            json.encodeToString(SessionSettings.serializer(), copier(current) as SessionSettings)
    }
}

// Blocks run with withContext(source.dispatcher, ...): the source is found in that context.

private suspend fun editSettings(edit: (MutablePreferences) -> Unit) {
    // The element exists only under a context that carries SettingsContext, such as
    // SettingsRepository.dispatcher. Anywhere else, !! throws NullPointerException before anything
    // is written.
    StoreEdits.edit(coroutineContext[SettingsContext]!!.source.dataStore) { edit(it) }
}

class SetIntBlock(private val count: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editSettings { it[SettingsKeys.reminderTime] = count }
}

class SetIntAltBlock(private val count: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editSettings { it[SettingsKeys.firstDayOfWeek] = count }
}

class SetTextBlock(private val text: String) : suspend (CoroutineScope) -> Unit {
    /**
     * The text is stored under customTitle as given, so an empty string is written rather than
     * removing the key.
     */
    override suspend fun invoke(scope: CoroutineScope) = editSettings { it[SettingsKeys.customTitle] = text }
}
