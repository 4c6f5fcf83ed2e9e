/*
 * Builds the settings screen from parts that each read current values and write edits back. Values
 * come from the passed settings, from raw preferences, or from a view model's state flow. A click
 * or typed text launches the matching store task on a view model's scope, or writes a DataStore
 * edit directly. The private switch and field helpers emit the nodes and forward the new value.
 * collected keeps a flow's latest value in remembered state, fed by an effect keyed on the flow.
 */
package main

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.core.ClearLambda
import app.core.DelegatingCallback
import app.core.DisableLambda
import app.core.EnableLambda
import app.core.FlushLambda
import app.core.PublishAllLambda
import app.core.PublishLambda
import app.core.ScopeHolder
import app.core.ScreenContent
import app.core.SetupQueueLambda
import app.core.SetupStoreLambda
import app.core.StartupUiState
import app.core.StateController
import app.core.SyncRangeLambda
import app.core.ThemeMode
import app.core.ToggleLambda
import app.session.CollectOnceTask
import app.session.CollectTextTask
import app.session.ProjectDraft
import app.session.ProjectState
import app.session.SendEventAltTask
import app.session.SendEventTask
import app.session.SendQueryTask
import app.session.SendSignalAltTask
import app.session.SendSignalTask
import app.session.TimerDraft
import app.session.UpdateAmountTask
import app.session.UpdateCountTask
import app.session.UpdateFlagTask
import app.session.UpdateSecondFlagTask
import app.session.UpdateThirdFlagTask
import app.session.enabledFlowCoroutine
import app.session.enabledLoadCoroutine
import app.session.enabledNotifyCoroutine
import app.session.enabledRefreshCoroutine
import app.session.enabledStateCoroutine
import app.session.indexedFlowCoroutine
import app.session.indexedLoadCoroutine
import app.session.indexedNotifyCoroutine
import app.session.keyedLoadCoroutine
import app.session.timedProductivityCoroutine
import app.settings.AppSettings
import app.settings.RangeConfig
import app.settings.ScheduleSettings
import app.settings.SettingsKeys
import app.settings.SettingsRepository
import app.settings.ThemeSettings
import app.sound.picker.KeyedSection
import app.store.StoreEdits
import container.DiComponent
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.Command
import model.ConfigHolder
import model.ConfigItem
import model.ConfigSource
import runtime.ComposeHelper
import runtime.Composer
import scaffold.ScaffoldKt

/** The theme radio (ScreenContent 0): shows the stored mode; a pick is stored, System by removing the stored theme. */
internal fun themePicker(composer: Composer, repo: SettingsRepository, prefs: Preferences?) {
    // The theme is stored as JSON under themeSettings. With no preferences yet, or no entry under
    // that key, stored is null.
    val stored = prefs?.get(SettingsKeys.themeSettings)?.let { repo.json.decodeFromString(ThemeSettings.serializer(), it) }
    // No stored entry means SYSTEM. A stored entry gives DARK when darkMode is true and LIGHT
    // otherwise.
    val mode = if (stored == null) ThemeMode.SYSTEM else if (stored.darkMode) ThemeMode.DARK else ThemeMode.LIGHT
    // A fresh pick for each stored mode; a pick that differs from it is stored.
    composer.startReplaceableGroup(mode.ordinal)
    val pick = remember(composer) { ComposeHelper.mutableStateOf(mode) as androidx.compose.runtime.MutableState<Any?> }
    ScreenContent(0, ThemeMode.entries.map { it.name.lowercase().replaceFirstChar(Char::titlecase) }, pick).invoke(composer, 0)
    val picked = pick.value
    val store: suspend CoroutineScope.() -> Unit = {
        if (picked != mode) StoreEdits.edit(repo.store) {
            // Removing the key, rather than writing a value, is what makes a later read give
            // SYSTEM.
            if (picked == ThemeMode.SYSTEM) it.remove(SettingsKeys.themeSettings)
            else it[SettingsKeys.themeSettings] = repo.json.encodeToString(ThemeSettings.serializer(),
                ThemeSettings(picked == ThemeMode.DARK, stored?.dynamicColor ?: false))
        }
    }
    // The effect is keyed on the picked mode, so it runs once for each new pick, and picking the
    // stored mode writes nothing. A DARK or LIGHT pick keeps the stored dynamicColor, or uses
    // false when nothing was stored.
    ComposeHelper.LaunchedEffect(composer, picked, store as Function2<Any?, Any?, Any?>)
    composer.endReplaceableGroup(false)
}

/** The stored settings: each switch or field shows the stored value and stores what it edits. */
internal fun settingsSwitches(composer: Composer, component: DiComponent, prefs: Preferences?, s: AppSettings?) {
    val project = component.projectState
    // Each edit launches its task on the project's viewModelScope rather than in the composition.
    fun edit(task: suspend () -> Unit) = project.viewModelScope.launch { task() }
    // Each switch hands on the opposite of the value it shows, and a null setting shows as off. So
    // before settings load, the first click sends true.
    switch(composer, "Vibration", s?.vibrationEnabled) { edit { project.enabledLoadCoroutine(it) } }
    switch(composer, "Sound", s?.soundEnabled) { edit { project.enabledFlowCoroutine(it) } }
    switch(composer, "Notifications", s?.notificationsEnabled) { edit { project.enabledRefreshCoroutine(it) } }
    switch(composer, "Keep screen on", s?.keepScreenOn) { edit { project.enabledStateCoroutine(it) } }
    switch(composer, "Reminders", s?.scheduleSettings?.enabled) { edit { SendEventAltTask(project, it) } }
    val controller = component.stateController
    // Auto-start breaks and Stats card call controller.setFlag directly, without a coroutine. The
    // two references differ only in their last argument.
    val autoStartBreaks = DelegatingCallback(1, controller, StateController::class.java, "setFlag", "setFlag(Z)V", 0, 0, 1)
    switch(composer, "Auto-start breaks", s?.autoStartBreaks) { autoStartBreaks.invoke(it) }
    switch(composer, "Auto-start sessions", s?.autoStartSessions) { edit { SendEventTask(project, it) } }
    switch(composer, "Breaks in stats", s?.statsSettings?.showBreaks) { edit { project.enabledNotifyCoroutine(it) } }
    switch(composer, "Do not disturb", s?.focusSettings?.doNotDisturb) { edit { SendSignalTask(project, it) } }
    val statsCard = DelegatingCallback(1, controller, StateController::class.java, "setFlag", "setFlag(Z)V", 0, 0, 0)
    switch(composer, "Stats card", s?.showStatsCard) { statsCard.invoke(it) }
    switch(composer, "Tips", s?.showTips) { edit { SendSignalAltTask(project, it) } }
    // These three switches read their booleans straight from the preferences. Each writes its own
    // key back with a DataStore edit.
    for ((name, key) in listOf("Show when locked" to SettingsKeys.showWhenLocked, "Alarm overlay" to SettingsKeys.alarmOverlay,
        "AMOLED black" to SettingsKeys.amoled)) {
        switch(composer, name, prefs?.get(key)) { on -> edit { StoreEdits.edit(project.settings.store) { it[key] = on } } }
    }
    // Text that does not parse as an Int is dropped. For example, 25 stores 25 but 25a stores
    // nothing. Each change that parses is stored at once.
    field(composer, "Daily goal", s?.dailyGoal) { v -> v.toIntOrNull()?.let { edit { project.indexedLoadCoroutine(it) } } }
    // The label as the settings view model reads it (SuspendDispatcher kind 15).
    field(composer, "Productivity label", collected(composer, component.settingsViewModel.productivityLabel)) { edit { project.keyedLoadCoroutine(it) } }
    field(composer, "Work minutes", s?.sessionSettings?.workMinutes) { v -> v.toIntOrNull()?.let { edit { project.indexedFlowCoroutine(it) } } }
    field(composer, "Break minutes", s?.sessionSettings?.breakMinutes) { v -> v.toIntOrNull()?.let { edit { project.indexedNotifyCoroutine(it) } } }
    field(composer, "Reminder time (seconds of the day)", s?.reminderTime) { v -> v.toIntOrNull()?.let { edit { CollectOnceTask(project, it) } } }
    field(composer, "Title", s?.customTitle) { edit { CollectTextTask(project, it) } }
    // When timeRange is missing, RangeConfig() is used instead. Each hour field copies that range
    // with one end replaced, so the other end keeps its stored or default value.
    val range = s?.timeRange ?: RangeConfig()
    field(composer, "Day start hour", s?.timeRange?.startHour) { v -> v.toIntOrNull()?.let { edit { SendQueryTask(project, range.copy(startHour = it)) } } }
    field(composer, "Day end hour", s?.timeRange?.endHour) { v -> v.toIntOrNull()?.let { edit { SendQueryTask(project, range.copy(endHour = it)) } } }
}

/** The timer's values kept on the project while no session is live (the live-or-local edits). */
internal fun timerDraft(composer: Composer, project: ProjectState) {
    fun edit(task: suspend () -> Unit) = project.viewModelScope.launch { task() }
    // The switches and fields show the project's draft values, and each edit goes through the
    // project's own update task.
    val theme = (ScaffoldKt.collectAsState(project.state, composer).value as ProjectDraft).theme
    switch(composer, "Intensity", theme.intensity) { edit { UpdateFlagTask(project, it) } }
    switch(composer, "Rewind queue", theme.rewindQueue) { edit { UpdateSecondFlagTask(project, it) } }
    switch(composer, "Drop limit", theme.dropLimit) { edit { UpdateThirdFlagTask(project, it) } }
    // Threshold is parsed as a Float and rewind size as an Int. Text that does not parse is
    // dropped.
    field(composer, "Threshold", theme.threshold) { v -> v.toFloatOrNull()?.let { edit { UpdateAmountTask(project, it) } } }
    field(composer, "Rewind size", theme.rewindSize) { v -> v.toIntOrNull()?.let { edit { UpdateCountTask(project, it) } } }
    // The pending duration comes from a second flow. It is parsed as a Long before it is passed to
    // timedProductivityCoroutine.
    val pending = (ScaffoldKt.collectAsState(project.dataFlow, composer).value as TimerDraft).colorConfig.pendingDuration
    field(composer, "Pending duration (seconds)", pending) { v -> v.toLongOrNull()?.let { edit { project.timedProductivityCoroutine(it) } } }
}

/** The reminder days: the stored schedule's days, toggled by DispatchLambda 23 and stored again. */
internal fun reminderDays(composer: Composer, project: ProjectState, s: AppSettings?) {
    val repo = project.settings
    // With no settings, the Command starts with no days and a reminder time of 0.
    val days = Command(s?.scheduleSettings?.days ?: emptyList(), s?.reminderTime ?: 0)
    composer.startNode("Section", "Reminder days")
    for (day in DayOfWeek.entries) {
        val toggle = composer.startNode("Toggle", null)
        // day.value uses ISO numbering, Monday 1 to Sunday 7, and is matched against the stored
        // days.
        toggle.selected = day.value in days.daysOfWeek
        toggle.onClick = {
            val toggled = app.core.DispatchLambda(23, day).invoke(days) as Command
            val schedule = (s?.scheduleSettings ?: ScheduleSettings()).copy(days = toggled.daysOfWeek)
            project.viewModelScope.launch {
                StoreEdits.edit(repo.store) { it[SettingsKeys.scheduleSettings] = repo.json.encodeToString(ScheduleSettings.serializer(), schedule) }
            }
            Unit
        }
        ScreenContent(18, Locale.getDefault(), day).invoke(composer, 0)
        composer.endNode()
    }
    composer.endNode()
}

/** The config draft: its switches and fields, save and clear, and the saved entries to pick for editing. */
internal fun draftConfig(composer: Composer, draft: ScopeHolder) {
    // The effect is keyed on the draft, and FlushLambda runs inside the effect's coroutine.
    val flush: suspend CoroutineScope.() -> Unit = { FlushLambda(draft)(this) }
    ComposeHelper.LaunchedEffect(composer, draft, flush as Function2<Any?, Any?, Any?>)
    fun edit(block: suspend (CoroutineScope) -> Unit) = draft.viewModelScope.launch { block(this) }
    // The controls show the config of the entry in the draft's current state.
    val config = (ScaffoldKt.collectAsState(draft.stateFlow, composer).value as ScopeHolder.State).entry.config
    switch(composer, "Draft active", config.active) { edit(EnableLambda(draft, it)) }
    switch(composer, "Draft enabled", config.enabled) { edit(DisableLambda(draft, it)) }
    // Each change wraps the typed text in a new ConfigSource or ConfigHolder before the lambda
    // runs on the draft's scope.
    field(composer, "Draft source", config.source?.name) { edit(PublishLambda(draft, ConfigSource(it))) }
    field(composer, "Draft first", config.first?.name) { edit(SetupStoreLambda(draft, ConfigHolder(it))) }
    field(composer, "Draft second", config.second?.name) { edit(SetupQueueLambda(draft, ConfigHolder(it))) }
    composer.node("Button", "Save draft").onClick = { edit(SyncRangeLambda(draft)); Unit }
    composer.node("Button", "Clear draft").onClick = { edit(ClearLambda(draft)); Unit }
    composer.startNode("Section", "Saved entries")
    @Suppress("UNCHECKED_CAST")
    for ((id, entry) in (collected(composer, draft.repository.entryDao.rows) as Map<Long, ScopeHolder.Entry>?).orEmpty()) {
        val c = entry.config
        composer.node("Button", "Entry $id: source ${c.source?.name}, first ${c.first?.name}, second ${c.second?.name}, " +
            "enabled ${c.enabled}, active ${c.active}").onClick = { draft.edit(entry); Unit }
    }
    composer.endNode()
}

/** The start-up labels: the synced-labels choice, the state's text and one button per label to choose it. */
internal fun startupLabels(composer: Composer, component: DiComponent) {
    val startup = component.startupViewModel
    val state = ScaffoldKt.collectAsState(startup.stateFlow, composer).value as StartupUiState
    // The switch shows the choice's flag and hands its inverse to ToggleLambda on the startup view
    // model's scope.
    switch(composer, "Synced labels", state.choice.flag()) { startup.viewModelScope.launch(block = ToggleLambda(startup, it)) }
    KeyedSection(startup, 0, 0).invoke(composer, 0)
    for (label in state.labels) {
        // Each label button wraps the label's name in a ConfigItem and hands it to
        // PublishAllLambda.
        composer.node("Button", label.name).onClick = { startup.viewModelScope.launch(block = PublishAllLambda(startup, ConfigItem(label.name))); Unit }
    }
}

/** The latest value of [flow] while the screen shows (null until the first one). */
@Suppress("UNCHECKED_CAST")
internal fun collected(composer: Composer, flow: Flow<*>): Any? {
    // The state starts as null and holds the last value the flow emitted. The collecting effect is
    // keyed on the flow object.
    val state = remember(composer) { ComposeHelper.mutableStateOf(null) } as MutableState<Any?>
    val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
    ComposeHelper.LaunchedEffect(composer, flow, collect as Function2<Any?, Any?, Any?>)
    return state.value
}

/** A switch node showing [on]; a click hands on the other value. */
private fun switch(composer: Composer, name: String, on: Boolean?, onChange: (Boolean) -> Any?) {
    val node = composer.node("Switch", name)
    // A null value shows as off. The click sends the inverse of the value shown at this pass, so
    // null or false sends true.
    node.selected = on == true
    node.onClick = { onChange(on != true); Unit }
}

/** A text field showing [value]; typed text is handed on. */
private fun field(composer: Composer, name: String, value: Any?, onChange: (String) -> Any?) {
    // The Text node inside the field shows the value passed in, not the typed text. What appears
    // changes only when that value changes, and null shows no text.
    composer.startNode("TextField", name).onValueChange = { text: Any? -> onChange(text as String); Unit }
    composer.node("Text", value?.toString() ?: "")
    composer.endNode()
}
