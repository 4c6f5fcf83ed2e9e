package app.core

import androidx.lifecycle.ViewModel
import app.settings.SettingsRepository

/** View model of two settings switches; their changes are stored in [settings] in its scope. */
class StateController(val settings: SettingsRepository) : ViewModel()
