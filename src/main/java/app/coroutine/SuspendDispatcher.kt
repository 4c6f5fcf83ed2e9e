/*
 * Routes many unrelated flow-collection bodies through one FlowCollector: each instance is built
 * from an integer kind and two untyped slots, and emit casts those slots and each incoming value
 * to the types that kind expects. Several kinds transform, filter or observe a value and pass it
 * to a downstream collector held in first, so instances can be chained into an operator pipeline.
 * Others keep interaction state in a list or counter that lives across emits and push the result
 * into a Compose node or state holder. The rest drive paging loads and presentation, or rebuild
 * app settings from stored preferences, and a wrong pairing of kind and slots fails only at emit
 * time with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import android.os.Build
import android.util.Log
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material3.ThumbNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateMeasurement
import androidx.datastore.preferences.core.Preferences
import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingData
import app.data.ListFilter
import app.data.ListProcessor
import app.model.ItemTarget
import app.paging.EventPresenter
import app.settings.AppSettings
import app.settings.BackupSettings
import app.settings.FocusSettings
import app.settings.PermissionStatus
import app.settings.ScheduleSettings
import app.settings.SessionSettings
import app.settings.SettingsKeys
import app.settings.SettingsRepository
import app.settings.SoundSettings
import app.settings.StatsSettings
import app.settings.Tag
import app.settings.ThemeSettings
import app.settings.TimeRange
import app.time.TimeOfDay
import app.ui.InteractionTracker
import app.util.DayUtils
import app.viewmodel.SettingsViewModel
import java.time.DayOfWeek
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.SetSerializer

/** A flow collector whose handling of each value is chosen by [kind]; [first] and [second] hold what it works on. */
class SuspendDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : FlowCollector<Any?> {

    /** Runs [action] on every value before passing it on to [collector]. */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(10, collector, action)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Nothing checks kind against what the slots hold; only the secondary constructor ties a
        // slot layout to its kind (10) through a signature.
        when (kind) {
            // Every event goes to the controller together with the fixed target stored in second,
            // and emit returns only once handle has finished suspending.
            0 -> (first as ItemController).handle(second as ItemTarget, value as ItemEvent)
            1 -> {
                val collector = first as FlowCollector<Any?>
                val list = value as List<*>
                val processor = second as ListProcessor
                // The list work runs on Dispatchers.Default so a large list does not block the
                // caller's dispatcher; withContext returns to the caller's context before the
                // result is emitted downstream.
                collector.emit(withContext(Dispatchers.Default) { processor.process(list) })
            }
            2 -> {
                val collector = first as FlowCollector<Any?>
                val list = value as List<*>
                val filter = second as ListFilter
                // Same shape as kind 1, but the filter's selection replaces the input list
                // downstream.
                collector.emit(withContext(Dispatchers.Default) { filter.select(list) })
            }
            3 -> {
                val interaction = value as Interaction
                val tracker = second as InteractionTracker
                val interactions = first as MutableObjectList<Interaction>
                // Start interactions are stored as objects, and each end interaction removes the
                // exact start it carries, so two overlapping presses stay tracked until both have
                // ended.
                if (interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus ||
                    interaction is PressInteraction.Press
                ) {
                    interactions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    interactions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    // Cancel ends a press the same way Release does; an end whose start was never
                    // added leaves the list unchanged.
                    interactions.remove(interaction.press)
                }
                // Bit flags of the active interactions: 1 focused, 2 hovered, 4 pressed.
                var activeFlags = 0
                // Flags are rebuilt from the whole list on every event instead of being toggled,
                // so losing focus while still hovered keeps 2 set; hover plus press gives 2 or 4 =
                // 6.
                interactions.forEach { active ->
                    when (active) {
                        is HoverInteraction.Enter -> activeFlags = activeFlags or 2
                        is FocusInteraction.Focus -> activeFlags = activeFlags or 1
                        is PressInteraction.Press -> activeFlags = activeFlags or 4
                    }
                }
                // The value is written on every event, even when it is unchanged.
                tracker.flags.intValue = activeFlags
            }
            4 -> {
                val target = value as Offset
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // Only a vertical jump between two specified positions is animated; anything else snaps.
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (second as CoroutineScope).launch { animatable.animateTo(target) }
                } else {
                    animatable.snapTo(target)
                }
            }
            5 -> {
                val interaction = value as Interaction
                val instance = first as AndroidRippleIndicationInstance
                // Each press gets its own ripple tied to that press object, so the matching
                // Release or Cancel removes only that ripple; any other interaction updates the
                // state layer.
                when (interaction) {
                    is PressInteraction.Press -> instance.addRipple(interaction, second as CoroutineScope)
                    is PressInteraction.Release -> instance.removeRipple(interaction.press)
                    is PressInteraction.Cancel -> instance.removeRipple(interaction.press)
                    else -> instance.updateStateLayer(interaction, second as CoroutineScope)
                }
            }
            6 -> {
                val interaction = value as Interaction
                val node = first as RippleNode
                if (interaction is PressInteraction) {
                    // Until the node has a valid size, presses are queued in pendingInteractions
                    // instead of being handled; non-press interactions reach the state layer
                    // whatever the size.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    node.updateStateLayer(interaction, second as CoroutineScope)
                }
            }
            7 -> try {
                (first as FlowCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                // Remember that the failure came from downstream before passing it on.
                (second as Ref.ObjectRef<Throwable?>).element = e
                // Rethrowing unchanged keeps the exception moving up the collect chain; the ref
                // only records it.
                throw e
            }
            8 -> {
                // Values pass while the predicate holds, and the first failing value is dropped,
                // not emitted. The abort carries this collector as its owner, so the operator that
                // started the collection can recognise its own stop.
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    // Stops the upstream collection once the predicate fails.
                    throw AbortFlowException(this)
                }
            }
            // Values that do not match are ignored, so if nothing matches, the ref keeps whatever
            // it held before collection began.
            9 -> if ((first as suspend (Any?) -> Boolean)(value)) {
                // Keeps the first matching value and stops the upstream collection.
                (second as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            // The action finishes before the value moves on, so downstream never sees a value
            // ahead of its side effect, and an exception from the action stops the value.
            10 -> {
                val collector = first as FlowCollector<Any?>
                (second as suspend (Any?) -> Unit)(value)
                collector.emit(value)
            }
            11 -> {
                val interaction = value as Interaction
                // Presses are counted rather than stored: three presses and one release leave 2,
                // which still counts as pressed. The counter lives in first and persists across
                // emits.
                val pressCount = first as Ref.IntRef
                when (interaction) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = second as ThumbNode
                // Only a change in pressed state writes the node and requests new measurement, so
                // further presses while already pressed do no extra work.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    node.invalidateMeasurement()
                }
            }
            // Each viewport hint from upstream triggers a load of the fixed load type held in
            // second.
            12 -> (first as PageFetcherSnapshot<*, *>).doLoad(second as LoadType, value as GenerationalViewportHint)
            13 -> {
                val event = value as PageEvent<*>
                // The message string is only built when verbose logging is enabled for the Paging
                // tag.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val presenter = first as EventPresenter
                val pagingData = second as PagingData<*>
                // Presentation switches to the presenter's main context and emit waits for it to
                // finish, so events are presented one at a time in arrival order.
                withContext(presenter.mainContext) { presenter.presentEvent(event, pagingData) }
            }
            // Each page event is mapped with the suspend transform held in second, and the mapped
            // event is emitted in its place.
            14 -> (first as FlowCollector<Any?>).emit((value as PageEvent<Any>).map(second as suspend (Any) -> Any))
            15 -> {
                val collector = first as FlowCollector<Any?>
                val settings = value as AppSettings
                (second as SettingsViewModel).currentSettings = settings
                collector.emit(settings.productivityLabel)
            }
            16 -> {
                // Each preferences snapshot is rebuilt into a complete AppSettings, with a default
                // for every absent key, so an empty store yields an all-default object.
                val json = (second as SettingsRepository).json
                val collector = first as FlowCollector<Any?>
                val preferences = value as Preferences
                val defaultSession = SessionSettings()
                val defaultSound = SoundSettings()
                val defaultSchedule = ScheduleSettings()
                val defaultReminderTime = TimeOfDay(5, 0, 0, 12, 0).time.toSecondOfDay()
                val defaultFirstDay = DayUtils.dayNumber(DayOfWeek.MONDAY)
                TimeRange()
                val defaultPermission = PermissionStatus.NOT_ASKED
                val defaultStats = StatsSettings()
                val defaultFocus = FocusSettings()
                val firstLaunchDone = preferences[SettingsKeys.firstLaunchDone] ?: false
                val tutorialShown = preferences[SettingsKeys.tutorialShown] ?: false
                // Object-valued settings are stored as JSON strings and decoded with the
                // repository's json. A malformed string throws out of emit, because the default
                // only covers a missing key.
                val sessionSettings = preferences[SettingsKeys.sessionSettings]
                    ?.let { json.decodeFromString(SessionSettings.serializer(), it) } ?: defaultSession
                val soundSettings = preferences[SettingsKeys.soundSettings]
                    ?.let { json.decodeFromString(SoundSettings.serializer(), it) } ?: defaultSound
                val statsSettings = preferences[SettingsKeys.statsSettings]
                    ?.let { json.decodeFromString(StatsSettings.serializer(), it) } ?: defaultStats
                val focusSettings = preferences[SettingsKeys.focusSettings]
                    ?.let { json.decodeFromString(FocusSettings.serializer(), it) } ?: defaultFocus
                val scheduleSettings = preferences[SettingsKeys.scheduleSettings]
                    ?.let { json.decodeFromString(ScheduleSettings.serializer(), it) } ?: defaultSchedule
                val reminderTime = preferences[SettingsKeys.reminderTime] ?: defaultReminderTime
                val firstDayOfWeek = preferences[SettingsKeys.firstDayOfWeek] ?: defaultFirstDay
                val customTitle = preferences[SettingsKeys.customTitle] ?: ""
                val customMessage = preferences[SettingsKeys.customMessage] ?: ""
                // Tags decode into a set, so equal entries in the stored list collapse to one.
                val tags = preferences[SettingsKeys.tags]
                    ?.let { json.decodeFromString(SetSerializer(Tag.serializer()), it) } ?: emptySet()
                // A missing goal becomes 3, and the toggles that follow default to off.
                val dailyGoal = preferences[SettingsKeys.dailyGoal] ?: 3
                val vibrationEnabled = preferences[SettingsKeys.vibrationEnabled] ?: false
                val soundEnabled = preferences[SettingsKeys.soundEnabled] ?: false
                val notificationsEnabled = preferences[SettingsKeys.notificationsEnabled] ?: false
                val autoStartBreaks = preferences[SettingsKeys.autoStartBreaks] ?: false
                val autoStartSessions = preferences[SettingsKeys.autoStartSessions] ?: false
                val keepScreenOn = preferences[SettingsKeys.keepScreenOn] ?: false
                val productivityLabel = preferences[SettingsKeys.productivityLabel] ?: "PRODUCTIVITY_DEFAULT_LABEL"
                val themeSettings = preferences[SettingsKeys.themeSettings]
                    ?.let { json.decodeFromString(ThemeSettings.serializer(), it) } ?: ThemeSettings()
                val timeRange = preferences[SettingsKeys.timeRange]
                    ?.let { json.decodeFromString(TimeRange.serializer(), it) } ?: TimeRange()
                val permissionStatus = preferences[SettingsKeys.permissionStatus]
                    ?.let { PermissionStatus.byCode[it] } ?: defaultPermission
                // Without a stored value, snoozeUntil is Long.MAX_VALUE; installTime below
                // defaults to 0.
                val snoozeUntil = preferences[SettingsKeys.snoozeUntil] ?: Long.MAX_VALUE
                // These two flags default to true, unlike the other booleans.
                val showStatsCard = preferences[SettingsKeys.showStatsCard] ?: true
                val showTips = preferences[SettingsKeys.showTips] ?: true
                val backupSettings = preferences[SettingsKeys.backupSettings]
                    ?.let { json.decodeFromString(BackupSettings.serializer(), it) } ?: BackupSettings()
                val installTime = preferences[SettingsKeys.installTime] ?: 0L
                val settings = AppSettings(
                    firstLaunchDone = firstLaunchDone,
                    tutorialShown = tutorialShown,
                    sessionSettings = sessionSettings,
                    soundSettings = soundSettings,
                    scheduleSettings = scheduleSettings,
                    reminderTime = reminderTime,
                    firstDayOfWeek = firstDayOfWeek,
                    customTitle = customTitle,
                    customMessage = customMessage,
                    notificationsEnabled = notificationsEnabled,
                    tags = tags,
                    dailyGoal = dailyGoal,
                    vibrationEnabled = vibrationEnabled,
                    soundEnabled = soundEnabled,
                    autoStartBreaks = autoStartBreaks,
                    autoStartSessions = autoStartSessions,
                    keepScreenOn = keepScreenOn,
                    productivityLabel = productivityLabel,
                    themeSettings = themeSettings,
                    timeRange = timeRange,
                    permissionStatus = permissionStatus,
                    snoozeUntil = snoozeUntil,
                    statsSettings = statsSettings,
                    focusSettings = focusSettings,
                    showStatsCard = showStatsCard,
                    showTips = showTips,
                    backupSettings = backupSettings,
                    installTime = installTime,
                )
                // One settings object is emitted per preferences snapshot, even when none of the
                // keys read here changed.
                collector.emit(settings)
            }
            else -> {
                // Every kind not listed above lands here, including negatives and values above 16.
                // Only focus starts are kept, and the state stays true while at least one focus
                // has not been matched by its Unfocus.
                val interaction = value as Interaction
                val focuses = first as ArrayList<Interaction>
                if (interaction is FocusInteraction.Focus) {
                    focuses.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    focuses.remove(interaction.focus)
                }
                (second as MutableState<Boolean>).value = focuses.isNotEmpty()
            }
        }
    }

    /** Holds observe, the toolkit's snapshot flow under this class's name (stubs/app/coroutine/SnapshotFlow.kt). */
    companion object
}
