package app.session

import app.store.StoreEdits
import app.settings.IndexedEdit
import app.settings.SettingsRepository

/**
 * Applies an [IndexedEdit] carrying [value] to the settings store.
 */
suspend fun ProjectState.indexedLoadCoroutine(value: Int) {
    // The cast throws ClassCastException unless settings is a SettingsRepository.
    val settings = settings
    StoreEdits.edit((settings as SettingsRepository).store, IndexedEdit(value, null))
}
