package app.session

import app.settings.SettingsRepository

/**
 * Updates the settings with [IntConfigCopier] variant 0 for [value].
 */
suspend fun ProjectState.indexedNotifyCoroutine(value: Int) {
    // Throws ClassCastException when settings is not a SettingsRepository.
    val settings = settings
    (settings as SettingsRepository).update(IntConfigCopier(value, 0))
}
