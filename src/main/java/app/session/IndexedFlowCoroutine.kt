package app.session

import app.store.StoreEdits
import app.settings.IndexedFlowEdit
import app.settings.SettingsRepository

/**
 * Applies an [IndexedFlowEdit] to the settings store, built from [IntConfigCopier]
 * variant 1 for [value] and the repository itself.
 */
suspend fun ProjectState.indexedFlowCoroutine(value: Int) {
    val settings = settings
    val copier = IntConfigCopier(value, 1)
    // Cast once; the same repository supplies the store and is passed into the edit.
    val repository = settings as SettingsRepository
    StoreEdits.edit(
        repository.store,
        IndexedFlowEdit(
            copier,
            repository,
            null,
        ),
    )
}
