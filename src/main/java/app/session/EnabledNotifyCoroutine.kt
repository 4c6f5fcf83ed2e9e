package app.session

import app.core.BoolConfigCopier
import app.settings.SettingsRepository

/**
 * Updates the settings with [BoolConfigCopier] variant 7 for [enabled].
 */
suspend fun ProjectState.enabledNotifyCoroutine(enabled: Boolean) {
    // The cast throws ClassCastException unless settings is a SettingsRepository.
    val settings = settings
    (settings as SettingsRepository).update(BoolConfigCopier(enabled, 7))
}
