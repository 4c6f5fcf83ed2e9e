package app.session

import H2.f_2
import app.settings.EnabledEdit
import app.settings.SettingsRepository

/**
 * Applies an [EnabledEdit] carrying [enabled] to the settings store.
 */
suspend fun ProjectState.enabledLoadCoroutine(enabled: Boolean) {
    // The cast throws ClassCastException unless settings is a SettingsRepository.
    val settings = settings
    f_2.l((settings as SettingsRepository).store, EnabledEdit(enabled, null))
}
