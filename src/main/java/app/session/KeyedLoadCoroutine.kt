package app.session

import app.store.StoreEdits
import app.settings.KeyedEdit
import app.settings.SettingsRepository

/**
 * Applies a [KeyedEdit] carrying [key] to the settings store.
 */
suspend fun ProjectState.keyedLoadCoroutine(key: String) {
    // The cast throws ClassCastException unless settings is a SettingsRepository.
    val settings = settings
    StoreEdits.edit((settings as SettingsRepository).store, KeyedEdit(key, null))
}
