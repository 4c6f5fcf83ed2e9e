package app.session

import H2.f_2
import app.settings.EnabledFlowEdit
import app.settings.SettingsRepository

/**
 * Applies an [EnabledFlowEdit] carrying [enabled] to the settings store.
 */
suspend fun ProjectState.enabledFlowCoroutine(enabled: Boolean) {
    // The cast below throws ClassCastException unless settings is a SettingsRepository.
    val settings = settings
    f_2.l(
        (settings as SettingsRepository).store,
        EnabledFlowEdit(enabled, null),
    )
}
