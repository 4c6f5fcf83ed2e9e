package app.session

import app.store.StoreEdits
import app.settings.EnabledFlowEdit
import app.settings.SettingsRepository

/**
 * Applies an [EnabledFlowEdit] carrying [enabled] to the settings store.
 */
suspend fun ProjectState.enabledFlowCoroutine(enabled: Boolean) {
    // The cast below throws ClassCastException unless settings is a SettingsRepository.
    val settings = settings
    StoreEdits.edit(
        (settings as SettingsRepository).store,
        EnabledFlowEdit(enabled, null),
    )
}
