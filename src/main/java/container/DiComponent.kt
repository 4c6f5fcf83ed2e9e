package container

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import app.core.ScopeHolder
import app.core.StartupViewModel
import app.core.StateController
import app.core.ThemeState
import app.dispatch.SwitchingSupplier
import app.scroll.ActionLambda
import app.screen.PlayerViewModel
import app.session.ProjectState
import app.settings.PermissionState
import app.settings.SettingsKeys
import app.settings.SettingsRepository
import app.settings.ViewModelState
import app.viewmodel.SettingsViewModel
import data.Repository
import di.KoinResolver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.LogConfig
import logging.LogLevel
import logging.Logger
import model.ConfigCopy
import model.RingtoneRepository
import notifications.NotificationHolder
import preferences.Settings
import ringtone.RingtoneViewModel
import timer.TimerService
import timer.TimerStatus

/** The app's dependency container: makes each shared object once, on first request. */
class DiComponent(context: Context) {
    val appContext: Context = context.applicationContext
    private val resolver = KoinResolver().apply { single(Context::class) { appContext } }
    // SwitchingSupplier 20 names the file under filesDir, 19 makes it a path; ActionLambda 19 and 18 turn it
    // into a File and refuse any extension other than preferences_pb.
    private val settingsFile =
        ActionLambda(18, ActionLambda(19, SwitchingSupplier(19, SwitchingSupplier(20, resolver)))).invoke() as File

    val settingsRepository: SettingsRepository by lazy {
        SettingsRepository(PreferenceDataStoreFactory.create(produceFile = { settingsFile }))
    }
    val playerViewModel: PlayerViewModel by lazy { PlayerViewModel(TimerService(), settingsRepository.settings, repository.sessionDao) }
    val projectState: ProjectState by lazy { ProjectState(settingsRepository) }
    val repository: Repository by lazy { Repository(data.AppDatabase(appContext)) }
    // Collected here (from the next main-loop turn) for the life of the view model, so its start-up tasks start once.
    val startupViewModel: StartupViewModel by lazy {
        StartupViewModel(repository, settingsRepository).also { vm -> vm.viewModelScope.launch(Dispatchers.Main) { vm.stateFlow.collect {} } }
    }
    val stateController: StateController by lazy { StateController(projectState) }
    val settingsViewModel: SettingsViewModel by lazy { SettingsViewModel(settingsRepository) }
    val scopeHolder: ScopeHolder by lazy { ScopeHolder(repository, ScopeHolder.Entry(null, ConfigCopy(null, null, null, false, false))) }

    // The root content's settings: keeping the screen on is active while the timer runs.
    // Only values read from the store (the view model's flow starts with a default placeholder).
    val rootSettings: Flow<Settings> by lazy {
        combine(settingsRepository.settings, settingsRepository.dataStore.data, playerViewModel.timerService.state) { app, prefs, timer ->
            Settings(
                showWhenLocked = prefs[SettingsKeys.showWhenLocked] ?: false,
                keepScreenOn = app.keepScreenOn,
                keepScreenOnActive = timer.status == TimerStatus.RUNNING,
                amoled = prefs[SettingsKeys.amoled] ?: false,
                alarmOverlay = prefs[SettingsKeys.alarmOverlay] ?: false,
                // With no theme stored, the system's night mode stands (as MainActivity seeds it).
                darkTheme = if (prefs[SettingsKeys.themeSettings] == null) {
                    util.isDarkTheme(appContext.resources.configuration)
                } else {
                    app.themeSettings.darkMode
                },
                dynamicColor = app.themeSettings.dynamicColor,
            )
        }
    }
    val viewModelState: ViewModelState by lazy {
        ViewModelState(rootSettings, Settings(), PermissionState(settingsRepository.dataStore))
    }
    val ringtoneViewModel: RingtoneViewModel by lazy { RingtoneViewModel(RingtoneRepository(File(appContext.filesDir, "sounds"))) }
    // The sound being previewed in the sound picker.
    val soundPreview = settings.SettingsBuilder()
    // Labels live in the app database's localLabel table: the label screen lists them, the editor saves them.
    val screenViewModel: screen.ScreenViewModel by lazy { screen.ScreenViewModel(repository.labelDao) }
    val labelViewModel: labeledit.LabelViewModel by lazy { labeledit.LabelViewModel(repository.labelDao) }
    val notificationHolder: NotificationHolder by lazy { NotificationHolder(appContext) }
    val themeState: ThemeState by lazy { ThemeState(settingsRepository.dataStore, settingsFile, File(appContext.filesDir, "settings_backup.preferences_pb")) }

    private val logConfig = LogConfig { LogLevel.Debug }

    fun logger(tag: String): Logger = Logger(logConfig, tag)
}
