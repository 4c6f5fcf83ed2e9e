package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import model.BoolCopy
import model.ConfigItem

/** Edit block: applies copy to the stored start-up choice (a BoolCopy) and writes it back. */
class ToggleLambdaBody(
    private val copy: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") source: SettingsSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val updated = copy(choiceOf(prefs)) as BoolCopy
        val item = updated.item()
        if (item == null) prefs.remove(SettingsKeys.productivityLabel) else prefs[SettingsKeys.productivityLabel] = item.name()
        prefs[SettingsKeys.useSyncedLabels] = updated.flag()
    }

    companion object {
        /** The start-up choice stored in a settings snapshot: the picked label and whether the synced labels are shown. */
        @JvmStatic
        fun choiceOf(settings: Any?): BoolCopy {
            val prefs = settings as Preferences
            return BoolCopy(prefs[SettingsKeys.productivityLabel]?.let { ConfigItem(it) }, prefs[SettingsKeys.useSyncedLabels] ?: false)
        }
    }
}
