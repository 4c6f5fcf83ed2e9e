package app.session

import androidx.lifecycle.ViewModel
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

data class Toggle(val enabled: Boolean = false)

/** The productivity label and the duration waiting to be saved with it. */
data class DefaultLabel(val name: String = "PRODUCTIVITY_DEFAULT_LABEL", val pendingDuration: Long = 0L)

data class ProjectUiState(
    val status: Toggle = Toggle(),
    val options: Toggle = Toggle(),
    val defaultLabel: DefaultLabel = DefaultLabel(),
)

/** Local editable copy of the colour-config values, used while they are not sent to the settings. */
data class ThemeDraft(
    val threshold: Float = 0f,
    val rewindSize: Int = 0,
    val intensity: Boolean = false,
    val rewindQueue: Boolean = false,
    val dropLimit: Boolean = false,
    val pendingDuration: Int = 0,
)

data class ProjectDraft(val theme: ThemeDraft = ThemeDraft())

data class TimerDraft(val colorConfig: ThemeDraft = ThemeDraft())

fun interface LabelSaver {
    suspend fun save(name: String, label: DefaultLabel)
}

/** View model of the project/settings screen. */
class ProjectState(
    val settings: SettingsRepository,
    labelSaver: LabelSaver? = null,
) : ViewModel() {
    val uiState = MutableStateFlow(ProjectUiState())
    val state = MutableStateFlow(ProjectDraft())
    val dataFlow = MutableStateFlow(TimerDraft())

    // Without a label repository the saved label is kept in the UI state.
    val labelStore: LabelSaver = labelSaver ?: LabelSaver { _, label -> uiState.update { it.copy(defaultLabel = label) } }
}
