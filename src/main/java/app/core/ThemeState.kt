package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onStart
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import okio.buffer
import okio.source

/** Backup of the settings file to backupFile, and restore from it through the settings store. */
class ThemeState(
    private val settingsStore: DataStore<Preferences>,
    @JvmField val settingsFile: File,
    @JvmField val backupFile: File,
) : ViewModel() {
    @JvmField
    val progress = MutableStateFlow(ProgressState())

    /** Whether a backup file exists (kept by ObserveCoroutine). */
    @JvmField
    val hasBackup = MutableStateFlow(false)

    /** How many backups and restores have finished (kept by ResetObserveCoroutine). */
    @JvmField
    val finished = MutableStateFlow(0)

    // Shared once for the view model, so the observers that ResetCoroutine launches start once.
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<ProgressState> = progress.onStart(ResetCoroutine(this, null) as suspend FlowCollector<Any?>.() -> Unit)
        .stateIn(viewModelScope, SharingStarted.Lazily, ProgressState()) as StateFlow<ProgressState>

    fun reset() {
        progress.value = ProgressState(false)
    }

    internal fun copy(from: File, to: File) {
        progress.value = ProgressState(true)
        try {
            if (from.exists()) from.copyTo(to, overwrite = true)
        } finally {
            progress.value = ProgressState(false)
        }
    }

    /** Replaces the stored settings with the backup's, so every reader of the store sees them at once. */
    internal suspend fun restore() {
        progress.value = ProgressState(true)
        try {
            if (backupFile.exists()) {
                val backup = backupFile.source().buffer().use { PreferencesSerializer.readFrom(it) }
                settingsStore.updateData { backup }
            }
        } finally {
            progress.value = ProgressState(false)
        }
    }
}
