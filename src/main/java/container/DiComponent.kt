package container

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core.ThemeState
import app.screen.PlayerViewModel
import app.settings.PermissionState
import app.settings.SettingsRepository
import app.settings.ViewModelState
import java.io.File
import kotlinx.coroutines.flow.combine
import logging.LogConfig
import logging.LogLevel
import logging.Logger
import model.RingtoneRepository
import notifications.NotificationHolder
import preferences.Settings
import ringtone.RingtoneViewModel
import timer.TimerService
import timer.TimerStatus

/** The app's dependency container: makes each shared object once, on first request. */
class DiComponent(context: Context) {
    private val appContext: Context = context.applicationContext
    private val settingsFile = File(appContext.filesDir, "productivity_settings.preferences_pb")

    val settingsRepository: SettingsRepository by lazy {
        SettingsRepository(PreferenceDataStoreFactory.create(produceFile = { settingsFile }))
    }
    val playerViewModel: PlayerViewModel by lazy { PlayerViewModel(TimerService()) }

    // The root content's settings: keeping the screen on is active while the timer runs.
    val viewModelState: ViewModelState by lazy {
        val settings = combine(settingsRepository.settings, playerViewModel.timerService.state) { app, timer ->
            Settings(
                keepScreenOn = app.keepScreenOn,
                keepScreenOnActive = timer.status == TimerStatus.RUNNING,
                darkTheme = app.themeSettings.darkMode,
                dynamicColor = app.themeSettings.dynamicColor,
            )
        }
        ViewModelState(settings, Settings(), PermissionState(settingsRepository.dataStore))
    }
    val ringtoneViewModel: RingtoneViewModel by lazy { RingtoneViewModel(RingtoneRepository(File(appContext.filesDir, "sounds"))) }
    val notificationHolder: NotificationHolder by lazy { NotificationHolder(appContext) }
    val themeState: ThemeState by lazy { ThemeState(settingsFile, File(appContext.filesDir, "settings_backup.preferences_pb")) }

    private val logConfig = LogConfig { LogLevel.Debug }

    fun logger(tag: String): Logger = Logger(logConfig, tag)
}
