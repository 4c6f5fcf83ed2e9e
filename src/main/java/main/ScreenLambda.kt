/*
 * Draws the app's screens from a destination kept in remembered state. On each pass, invoke reads
 * the current route and raises the alarm overlay flag when a session has finished. It then shows
 * that route's screen in its own replaceable group, followed by a navigation row whose buttons
 * replace the route. The screen helpers get the container through DiRegistry.start and read flows
 * with collectAsState or collected. They start work either as launched effects tied to a key or,
 * from click handlers, as coroutines on the passed scope. Because remember works on the slot at
 * the composer's cursor, the calls must happen in the same order on every pass.
 */
package main

import android.Manifest
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.core.DelegatingCallback
import app.screen.PlayerViewModel
import app.sound.picker.ChartKeys
import app.sound.picker.ComposableSwitch
import app.sound.picker.ScheduleConfigurer
import chart.ChartPoint
import chart.marker.Measurement
import chart.marker.MutableLineMarkerTarget
import chart.marker.ValueFormatter
import chartmodel.ChartContent
import chartmodel.DispatchItem
import chartmodel.SectionItem
import chartmodel.Theme
import screen.DefaultStateFactory
import settings.AppLocale
import app.core.DispatchLambda
import app.dispatch.SwitchingSupplier
import app.session.ProjectState
import app.settings.AppSettings
import app.settings.CollectStateJob
import app.settings.CollectUpdatesJob
import app.settings.DecrementPageJob
import app.settings.IncrementPageJob
import app.settings.PermissionScreenState
import app.settings.ResetPermissionJob
import app.settings.SetPermissionFlagJob
import app.core.ScreenContent
import app.core.StateActionRunner
import app.util.DayUtils
import com.apps.adrcotfas.goodtime.MainActivity
import destinations.AboutDest
import destinations.ArchivedLabelsDest
import destinations.BackupDest
import destinations.LabelsDest
import destinations.LicensesDest
import destinations.MainDest
import destinations.NotificationSettingsDest
import destinations.OnboardingDest
import destinations.ProDest
import destinations.SettingsDest
import destinations.StatsDest
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import composables.ComposableLambdas
import material.IconData
import modifier.Modifier
import registry.DiRegistry
import runtime.ComposeHelper
import runtime.Composer
import runtime.ComposerKt
import scaffold.ScaffoldKt
import timer.TimerState
import timer.TimerStatus

/**
 * The app's navigation inside the theme: keeps the current destination, shows its screen and one
 * button per destination to go there.
 */
class ScreenLambda(
    private val overlayFlag: MutableState<Any?>,
    private val amoled: Boolean,
    private val scope: CoroutineScope,
    private val theme: Any?,
    private val overlayVisibleState: MutableState<Any?>,
    private val activity: MainActivity,
    private val screenAction: () -> Any?,
) : (Any?, Any?) -> Any? {

    /**
     * This runs on each composition pass. Each remember, collect and effect call must come in the
     * same order every time so that it finds its own slot.
     */
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        // The route starts at MainDest. Later passes get the same state back from the slot, so
        // only a navigation click changes it.
        val current = remember(composer) { ComposeHelper.mutableStateOf(MainDest) as MutableState<Any?> }
        val destination = current.value!!
        // A finished session raises the alarm overlay flag while the alarmOverlay setting is on.
        val app = DiRegistry.start(activity)
        val timer = ScaffoldKt.collectAsState(app.playerViewModel.timerService.state, composer).value as TimerState
        val raise: suspend CoroutineScope.() -> Unit = {
            if (timer.status == TimerStatus.FINISHED && app.viewModelState.settingsFlow.value.alarmOverlay) overlayFlag.value = true
        }
        // The effect is keyed on the status. When the status is FINISHED and the alarmOverlay
        // setting is on, the overlay flag becomes true; any other status leaves the flag as it is.
        ComposeHelper.LaunchedEffect(composer, timer.status, raise as Function2<Any?, Any?, Any?>)
        // theme must not be null. The Style node is named by the simple name of the theme's class.
        composer.node("Style", theme!!.javaClass.simpleName)
        composer.startNode("Screen", destination.javaClass.simpleName)
        // The dismiss button is shown only while overlayVisibleState holds true. Its click runs
        // screenAction first and then lowers the overlay flag.
        if (overlayVisibleState.value == true) {
            composer.node("Button", "Dismiss alarm").onClick = { screenAction(); overlayFlag.value = false }
        }
        // Each destination keeps its own group, so its remembered values start afresh.
        composer.startReplaceableGroup(destination.javaClass.name.hashCode())
        // AboutDest and ProDest have no case here. Choosing either one draws an empty Screen node,
        // while the navigation row below is still drawn.
        when (destination) {
            MainDest -> timerScreen(composer)
            SettingsDest -> settingsScreen(composer)
            // Both label routes share one screen. The flag passed on is true only for
            // ArchivedLabelsDest.
            LabelsDest, ArchivedLabelsDest -> labelsScreen(composer, destination == ArchivedLabelsDest)
            BackupDest -> backupScreen(composer)
            NotificationSettingsDest -> notificationScreen(composer)
            OnboardingDest -> onboardingScreen(composer)
            StatsDest -> statsScreen(composer)
            LicensesDest -> licencesScreen(composer)
        }
        composer.endReplaceableGroup(false)
        composer.endNode()
        composer.startNode("Navigation", null)
        // There is one button per entry of DESTINATIONS, in list order. The button equal to the
        // current route is marked selected. A click stores its target in the remembered state, and
        // the next pass draws that screen.
        for (target in DESTINATIONS) {
            val button = composer.node("Button", target.javaClass.simpleName)
            button.selected = target == destination
            button.onClick = { current.value = target }
        }
        composer.endNode()
        return Unit
    }

    /**
     * The project flag is remembered per timer screen and set by the Project action. While it is
     * true, ScreenContent 17 is drawn last, and its callback clears the flag again.
     */
    private fun timerScreen(composer: Composer) {
        val component = DiRegistry.start(activity)
        val player = component.playerViewModel
        val status = (ScaffoldKt.collectAsState(player.timerService.state, composer).value as TimerState).status
        val workMinutes = ScaffoldKt.collectAsState(player.workMinutes, composer).value
        val project = remember(composer) { ComposeHelper.mutableStateOf(false) as MutableState<Any?> }
        val title = ComposableLambdas.composableLambda(0, { c: Any?, _: Any? -> (c as Composer).node("Text", "Timer"); Unit }, composer)
        val actions = ComposableLambdas.composableLambda(1, { c: Any?, _: Any? ->
            (c as Composer).node("Button", "Project").onClick = { project.value = true }
        }, composer)
        ScreenContent(2, title, actions).invoke(composer, 0)
        ScreenContent(3, Modifier.Companion, "Work: $workMinutes min").invoke(composer, 0)
        // The controls get the status read at this pass, so they are rebuilt whenever the timer
        // state changes.
        val controls = ComposableLambdas.composableLambda(2, { c: Any?, _: Any? -> timerControls(c as Composer, player, status) }, composer)
        ScreenContent(4, Modifier.Companion, controls).invoke(composer, 0)
        if (project.value == true) ScreenContent(17, component.projectState, { project.value = false }).invoke(composer, 0)
    }

    /**
     * The main button's label and its click both follow the status captured at this pass. RUNNING
     * shows Pause and pauses, PAUSED shows Resume and resumes, and any other status, such as
     * FINISHED, shows Start and starts.
     */
    private fun timerControls(composer: Composer, player: PlayerViewModel, status: TimerStatus) {
        ScreenContent(16, Modifier.Companion, ScaffoldKt.collectAsState(player.display.status, composer)).invoke(composer, 0)
        val action = when (status) {
            TimerStatus.RUNNING -> "Pause"
            TimerStatus.PAUSED -> "Resume"
            else -> "Start"
        }
        composer.startNode("Button", action).onClick = {
            when (status) {
                TimerStatus.RUNNING -> player.pause()
                TimerStatus.PAUSED -> player.resume()
                else -> player.start()
            }
        }
        // The icon is emitted inside the main button's node and named by the same action text. Its
        // state is true only while the timer is running.
        ScreenContent(6, IconData(action), ComposeHelper.mutableStateOf(status == TimerStatus.RUNNING)).invoke(composer, 0)
        composer.endNode()
        composer.node("Button", "Stop").onClick = { player.stop() }
        // The field shows what was typed, seeded from the stored notes; each change goes on to be stored.
        val typed = remember(composer) { ComposeHelper.mutableStateOf(player.downloadManager.controller.notes.value) as MutableState<Any?> }
        val updateNotes = DelegatingCallback(1, player, PlayerViewModel::class.java, "updateNotes", "updateNotes(Ljava/lang/String;)V", 0, 0, 16)
        // Each change first updates the local state so the field shows the text at once. It then
        // passes the text to player.updateNotes through the reference.
        composer.startNode("TextField", "Notes").onValueChange = { text: Any? -> typed.value = text; updateNotes.invoke(text) }
        composer.node("Text", typed.value as String)
        composer.endNode()
    }

    /**
     * The raw preferences and the parsed settings are each null until their flow first emits, and
     * the parts that take them check for null. The parts run in a fixed order, so adding or moving
     * one shifts the slots of every part after it.
     */
    private fun settingsScreen(composer: Composer) {
        val component = DiRegistry.start(activity)
        val repo = component.settingsRepository
        val prefs = collected(composer, repo.dataStore.data) as Preferences?
        val settings = collected(composer, repo.settings) as AppSettings?
        themePicker(composer, repo, prefs)
        settingsSwitches(composer, component, prefs, settings)
        val project = component.projectState
        val weekStart = DelegatingCallback(1, project, ProjectState::class.java, "setFirstDayOfWeek", "setFirstDayOfWeek(Ljava/time/DayOfWeek;)V", 0, 0, 18)
        composer.startNode("Section", "Week start")
        for (day in DayOfWeek.entries) {
            val button = composer.startNode("Button", null)
            // A day is marked when its DayUtils number equals the stored firstDayOfWeek. While
            // settings is still null, no day is marked.
            button.selected = settings != null && DayUtils.dayNumber(day) == settings.firstDayOfWeek
            // The click passes this DayOfWeek to project.setFirstDayOfWeek through the function
            // reference.
            button.onClick = { weekStart.invoke(day) }
            ScreenContent(18, Locale.getDefault(), day).invoke(composer, 0)
            composer.endNode()
        }
        composer.endNode()
        reminderDays(composer, project, settings)
        timerDraft(composer, project)
        draftConfig(composer, component.scopeHolder)
        startupLabels(composer, component)
        composer.node("Button", "Language").onClick = { SwitchingSupplier(26, activity).invoke() }
        soundPicker(composer, activity, component)
    }

    private fun labelsScreen(composer: Composer, archived: Boolean) = labelList(composer, DiRegistry.start(activity), archived)

    /**
     * The backup screen reads the controller's progress, whether a backup exists, and the finished
     * count from three flows. It keeps two local flags: one opens the dialog, and one records a
     * restore request.
     */
    private fun backupScreen(composer: Composer) {
        val controller = DiRegistry.start(activity).themeState
        val progress = ScaffoldKt.collectAsState(controller.uiState, composer)
        // The backup dialog shows while launcher is true; its actions clear it.
        val launcher = remember(composer) { ComposeHelper.mutableStateOf(false) as MutableState<Any?> }
        val hasBackup = ScaffoldKt.collectAsState(controller.hasBackup, composer).value == true
        val finished = ScaffoldKt.collectAsState(controller.finished, composer).value
        // Set when Restore is clicked; with no backup the screen says so.
        val restoreAsked = remember(composer) { ComposeHelper.mutableStateOf(false) as MutableState<Any?> }
        // The progress value is cast to ProgressState, and only isRunning decides the text.
        composer.node("Text", if ((progress.value as app.core.ProgressState).isRunning()) "Working" else "Ready")
        composer.node("Text", if (hasBackup) "Backup saved" else "No backup yet")
        composer.node("Text", "Backups and restores done: $finished")
        // The notice appears only after Restore was clicked while no backup exists. restoreAsked
        // is never cleared, so the notice returns whenever hasBackup is false again.
        if (restoreAsked.value == true && !hasBackup) composer.node("Text", "Nothing to restore: no backup")
        composer.node("Button", "Backup and restore").onClick = { launcher.value = true }
        if (launcher.value == true) {
            composer.startNode("Dialog", null)
            // Back up and Restore each run StateActionRunner on the controller with the launcher
            // state and their own kind, 2 and 1. Cancel instead passes the progress state with
            // kind 0.
            composer.node("Button", "Back up").onClick = { StateActionRunner(controller, launcher, 2).invoke() }
            composer.node("Button", "Restore").onClick = { restoreAsked.value = true; StateActionRunner(controller, launcher, 1).invoke() }
            composer.endNode()
        }
        composer.node("Button", "Cancel").onClick = { StateActionRunner(controller, progress as MutableState<Any?>, 0).invoke() }
    }

    /**
     * The request callback is assigned again on every pass, so it holds this pass's activity and
     * update lambda.
     */
    private fun notificationScreen(composer: Composer) {
        val viewModel = DiRegistry.start(activity).viewModelState
        val permission = viewModel.permission
        val update = DispatchLambda(20, viewModel)
        // A new request round asks the system; its answer goes through DispatchLambda 20 as Allow and Deny do.
        permission.request = { activity.requestPermission(Manifest.permission.POST_NOTIFICATIONS) { update.invoke(it) } }
        // The effect is keyed on the permission object. It loads the permission, starts
        // CollectStateJob in a child coroutine, and then runs CollectUpdatesJob in the effect's
        // own coroutine, so the two run side by side.
        val collect: suspend CoroutineScope.() -> Unit = {
            permission.load()
            launch { CollectStateJob(permission)() }
            CollectUpdatesJob(permission)()
        }
        ComposeHelper.LaunchedEffect(composer, permission, collect as Function2<Any?, Any?, Any?>)
        val state = ScaffoldKt.collectAsState(permission.store.state, composer).value as PermissionScreenState
        composer.node("Text", state.permission.name)
        composer.node("Button", "Allow").onClick = { update.invoke(true) }
        composer.node("Button", "Deny").onClick = { update.invoke(false) }
        composer.node("Button", "Ask again").onClick = { scope.launch { ResetPermissionJob(permission)() } }
        val granted = composer.node("Switch", "Permission granted")
        granted.selected = state.granted
        // The switch stores the inverse of the granted value seen at this pass.
        granted.onClick = { scope.launch { SetPermissionFlagJob(permission, !state.granted)() } }
    }

    /**
     * The pager is remembered with a fixed count of 3 pages. The label is one-based, so page index
     * 0 reads Page 1 of 3. Next and Previous run their jobs on the passed scope.
     */
    private fun onboardingScreen(composer: Composer) {
        val pager = remember(composer) { object : PagerState() { override val pageCount = 3 } }
        composer.node("Text", "Page ${pager.currentPage + 1} of ${pager.pageCount}")
        composer.node("Button", "Next").onClick = { scope.launch { IncrementPageJob(pager)() } }
        composer.node("Button", "Previous").onClick = { scope.launch { DecrementPageJob(pager)() } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun statsScreen(composer: Composer) {
        // The minutes of each stored label per day of the current week (from the stored week start), and today's index.
        val component = DiRegistry.start(activity)
        // The combined flow is built once per stats screen and shared through stateIn, starting at
        // null. For example, with firstDayOfWeek 1 (Monday) and today a Thursday, the week starts
        // on that Monday. Each label gets seven minute counts from Monday to Sunday, with 0 where
        // nothing is stored, and today's index is 3.
        val week = remember(composer) {
            val repository = component.repository
            combine(repository.labelDao.labels(), repository.sessionDao.minutes(), component.settingsRepository.settings) { labels, minutes, settings ->
                val today = LocalDate.now()
                val start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.of(settings.firstDayOfWeek)))
                val history = labels.associate { label -> label.name to List(7) { minutes[label.name to start.plusDays(it.toLong()).toEpochDay()] ?: 0 } }
                history to ChronoUnit.DAYS.between(start, today).toInt()
            }.stateIn(scope, SharingStarted.WhileSubscribed(), null)
        }
        // While the combined state is still null, the screen returns here and draws nothing.
        val (history, today) = ScaffoldKt.collectAsState(week, composer).value as Pair<Map<String, List<Int>>, Int>? ?: return
        val formatter = remember(composer) { ComposeHelper.mutableStateOf(DefaultStateFactory(true)) as androidx.compose.runtime.MutableState<Any?> }
        val chart = ChartContent()
        // ScheduleConfigurer runs twice on the same chart content, with kind 0 and then kind 1.
        for (kind in 0..1) ScheduleConfigurer(history, emptyList<Any>(), null, AppLocale(Locale.getDefault()), formatter, kind).invoke(chart)
        // An item that is a SectionItem gives its series. Any other item is cast to DispatchItem,
        // which throws ClassCastException for other types.
        val series = chart.items.flatMap { (it as? SectionItem)?.series ?: (it as DispatchItem).series }
        ComposableSwitch(null, Theme(), true, ArrayList(series), 0).invoke(composer, 0)
        // The marker sits on today, with the point of each line there.
        val lines = chart.items.filterIsInstance<DispatchItem>().single().series as List<List<ChartPoint>>
        val target = MutableLineMarkerTarget(today.toDouble(), 0f)
        lines.forEach { target.points.add(Measurement(it[today])) }
        composer.startNode("Marker", "Marker")
        // The chart's stored ValueFormatter formats the one marker target, and its text becomes
        // the marker's Text node.
        composer.node("Text", (chart.extras.values[ChartKeys.formatter] as ValueFormatter).format(null, listOf(target)).toString())
        composer.endNode()
        ScreenContent(10, history.keys.toList(), history.keys).invoke(composer, 0)
    }

    private fun licencesScreen(composer: Composer) {
        // The library list is read from the resource once per licences screen and kept in the
        // slot. Each line gives the name, the version and the licence names joined with commas.
        for (library in remember(composer) { LicenceList.read() }) {
            composer.node("Text", "${library.name} ${library.artifactVersion}: ${library.licenses.joinToString { it.name() }}")
        }
    }

    private companion object {
        /**
         * This list sets the order of the navigation buttons.
         */
        val DESTINATIONS = listOf(
            MainDest, SettingsDest, NotificationSettingsDest, LabelsDest, ArchivedLabelsDest, StatsDest,
            BackupDest, OnboardingDest, LicensesDest, AboutDest, ProDest,
        )
    }
}

/** Remembers the value [make] gives in the composer's slot at the cursor. */
internal inline fun <T> remember(composer: Composer, make: () -> T): T {
    // rememberedValue reads the slot at the cursor, and ComposerKt.Empty marks a slot that holds
    // nothing yet. So make runs only on the first pass at this position, and later passes get the
    // stored value back.
    var value = composer.rememberedValue()
    if (value === ComposerKt.Empty) {
        value = make()
        composer.updateRememberedValue(value)
    }
    // The cast is unchecked, so a slot holding a different type fails only where the value is
    // used.
    @Suppress("UNCHECKED_CAST")
    return value as T
}
