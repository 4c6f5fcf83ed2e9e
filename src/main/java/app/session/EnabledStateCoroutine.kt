package app.session

import app.store.StoreEdits
import androidx.lifecycle.viewModelScope
import app.settings.EnabledStateEdit
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Applies an [EnabledStateEdit] carrying [enabled]. When enabling, reads the current
 * profile and switches off the primary and secondary modes that are still on.
 */
suspend fun ProjectState.enabledStateCoroutine(enabled: Boolean) {
    val settings = settings
    StoreEdits.edit((settings as SettingsRepository).store, EnabledStateEdit(enabled, null))
    // Disabling stops after the edit; the profile is read only when enabling.
    if (!enabled) return
    // first() suspends until the profile flow emits one snapshot.
    val snapshot = settings.profileFlow.first()
    if (snapshot.primaryModeEnabled) {
        // Each launch runs on its own and may finish after this returns.
        viewModelScope.launch { primaryModeCoroutine(false) }
    }
    if (snapshot.secondaryModeEnabled) {
        viewModelScope.launch { secondaryModeCoroutine(false) }
    }
}
