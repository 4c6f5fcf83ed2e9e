package app.session

import app.store.StoreEdits
import app.settings.EnabledEdit
import app.settings.SettingsRepository

/**
 * Applies an [EnabledEdit] carrying [enabled] to the settings store.
 */
suspend fun ProjectState.enabledLoadCoroutine(enabled: Boolean) {
    // The cast throws ClassCastException unless settings is a SettingsRepository.
    val settings = settings
    StoreEdits.edit((settings as SettingsRepository).store, EnabledEdit(enabled, null))
}
