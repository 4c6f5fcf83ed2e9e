package app.session

import app.store.StoreEdits
import app.settings.EnabledRefreshEdit
import app.settings.SettingsRepository

/**
 * Applies an [EnabledRefreshEdit] carrying [enabled] to the settings store.
 */
suspend fun ProjectState.enabledRefreshCoroutine(enabled: Boolean) {
    // A non-SettingsRepository value here makes the cast throw ClassCastException.
    val settings = settings
    StoreEdits.edit((settings as SettingsRepository).store, EnabledRefreshEdit(enabled, null))
}
