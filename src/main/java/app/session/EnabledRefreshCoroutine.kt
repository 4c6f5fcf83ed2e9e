package app.session

import H2.f_2
import app.settings.EnabledRefreshEdit
import app.settings.SettingsRepository

/**
 * Applies an [EnabledRefreshEdit] carrying [enabled] to the settings store.
 */
suspend fun ProjectState.enabledRefreshCoroutine(enabled: Boolean) {
    // A non-SettingsRepository value here makes the cast throw ClassCastException.
    val settings = settings
    f_2.l((settings as SettingsRepository).store, EnabledRefreshEdit(enabled, null))
}
