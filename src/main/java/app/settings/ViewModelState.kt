package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import preferences.Settings

/** The root view model: the settings for the root content and the notification-permission state. */
class ViewModelState(settings: Flow<Settings>, initial: Settings, @JvmField val permission: PermissionState) : ViewModel() {
    @JvmField
    val settingsFlow: StateFlow<Settings> = settings.stateIn(viewModelScope, SharingStarted.Eagerly, initial)
}
