/*
 * Turns the repository's settings flow, through SuspendDispatcher kind 15, into a flow of strings.
 * Each collector collects the settings afresh.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.coroutine.SuspendDispatcher
import app.settings.AppSettings
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Keeps the latest settings seen on its label flow. */
@Suppress("UNCHECKED_CAST")
class SettingsViewModel(settings: SettingsRepository) : ViewModel() {
    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var currentSettings: AppSettings

    val productivityLabel: Flow<String> =
        flow<Any?> { settings.settings.collect(SuspendDispatcher(15, this, this@SettingsViewModel)) } as Flow<String>
}
