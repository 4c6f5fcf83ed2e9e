package app.session

import app.core.BoolConfigCopier
import app.settings.SettingsRepository

/**
 * Updates the settings with [BoolConfigCopier] variant 6 for [enabled].
 */
suspend fun ProjectState.enabledSyncCoroutine(enabled: Boolean) {
    // Throws ClassCastException when settings is not a SettingsRepository.
    val settings = settings
    (settings as SettingsRepository).update(BoolConfigCopier(enabled, 6))
}
