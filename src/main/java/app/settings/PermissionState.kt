package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.store.StoreEdits
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

sealed interface PermissionAction

data class PermissionResetter(val requireConfirmation: Boolean) : PermissionAction

data class FlagSetter(val value: Boolean) : PermissionAction

data class PermissionSetter(val status: PermissionStatus) : PermissionAction

data class PermissionScreenState(val permission: PermissionStatus = PermissionStatus.NOT_ASKED, val granted: Boolean = false)

/** One request round of the permission dialog; a new kickoff asks the user again. */
data class MutablePermissionState(val kickoff: Int = 0)

class PermissionStore(private val updates: MutableStateFlow<MutablePermissionState>, private val settingsStore: DataStore<Preferences>) {
    val state = MutableStateFlow(PermissionScreenState())

    suspend fun push(action: PermissionAction) {
        when (action) {
            is PermissionResetter -> {
                state.update { it.copy(permission = PermissionStatus.NOT_ASKED) }
                if (action.requireConfirmation) updates.update { it.copy(kickoff = it.kickoff + 1) }
            }
            is FlagSetter -> {
                state.update { it.copy(granted = action.value) }
                StoreEdits.edit(settingsStore) { it[SettingsKeys.permissionGranted] = action.value }
            }
            is PermissionSetter -> state.update { it.copy(permission = action.status) }
        }
    }
}

class PermissionUpdates {
    val updates = MutableStateFlow(MutablePermissionState())
}

/** The notification-permission screen: its store, its request rounds, and the settings it saves to. */
class PermissionState(val settingsStore: DataStore<Preferences>) {
    val state = PermissionUpdates()
    val store = PermissionStore(state.updates, settingsStore)

    /** The request round last started; a new round asks the system through [request]. */
    @Volatile var requestedRound = 0

    /** Asks the system for the permission; set by the screen that shows this state. */
    @Volatile var request: (() -> Unit)? = null

    /** Sets the state to the stored status and flag (before the screen's collectors start). */
    suspend fun load() {
        val prefs = settingsStore.data.first()
        store.state.value = PermissionScreenState(
            PermissionStatus.byCode[prefs[SettingsKeys.permissionStatus]] ?: PermissionStatus.NOT_ASKED,
            prefs[SettingsKeys.permissionGranted] ?: false,
        )
    }
}

/** Saves each new permission status to the settings. */
class StateCollector(private val owner: PermissionState) : FlowCollector<PermissionScreenState> {
    override suspend fun emit(value: PermissionScreenState) {
        StoreEdits.edit(owner.settingsStore) { it[SettingsKeys.permissionStatus] = value.permission.code }
    }
}

/** Asks the system once per new request round. */
class UpdateCollector(private val owner: PermissionState) : FlowCollector<MutablePermissionState> {
    override suspend fun emit(value: MutablePermissionState) {
        if (value.kickoff == owner.requestedRound) return
        owner.requestedRound = value.kickoff
        owner.request?.invoke()
    }
}
