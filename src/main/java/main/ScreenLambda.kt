package main

import androidx.compose.runtime.MutableState
import app.core.ScreenContent
import app.core.StateActionRunner
import app.core.ThemeMode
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
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import labels.LabelListState
import registry.DiRegistry
import runtime.ComposeHelper
import runtime.Composer
import runtime.ComposerKt
import scaffold.ScaffoldKt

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

    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val current = remember(composer) { ComposeHelper.mutableStateOf(MainDest) as MutableState<Any?> }
        val destination = current.value!!
        composer.startNode("Screen", destination.javaClass.simpleName)
        if (overlayVisibleState.value == true) {
            composer.node("Button", "Dismiss alarm").onClick = { screenAction(); Unit }
        }
        // Each destination keeps its own group, so its remembered values start afresh.
        composer.startReplaceableGroup(destination.javaClass.name.hashCode())
        when (destination) {
            MainDest -> timerScreen(composer)
            SettingsDest -> settingsScreen(composer)
            LabelsDest, ArchivedLabelsDest -> labelsScreen(composer)
            BackupDest -> backupScreen(composer)
        }
        composer.endReplaceableGroup(false)
        composer.endNode()
        composer.startNode("Navigation", null)
        for (target in DESTINATIONS) {
            val button = composer.node("Button", target.javaClass.simpleName)
            button.selected = target == destination
            button.onClick = { current.value = target }
        }
        composer.endNode()
        return Unit
    }

    private fun timerScreen(composer: Composer) {
        val player = DiRegistry.start(activity).playerViewModel
        val state = ScaffoldKt.collectAsState(player.timerService.state, composer)
        composer.node("Text", (state.value as timer.TimerState).status.name)
    }

    private fun settingsScreen(composer: Composer) {
        val themeMode = remember(composer) { ComposeHelper.mutableStateOf(ThemeMode.SYSTEM) as runtime.MutableState<Any?> }
        ScreenContent(0, ThemeMode.entries.map { it.name.lowercase().replaceFirstChar(Char::titlecase) }, themeMode).invoke(composer, 0)
        for (day in DayOfWeek.entries) {
            ScreenContent(18, Locale.getDefault(), day).invoke(composer, 0)
        }
    }

    private fun labelsScreen(composer: Composer) {
        val labels = remember(composer) { ComposeHelper.mutableStateOf(LabelListState()) as MutableState<Any?> }
        ScreenContent(14, { Unit }, labels.value).invoke(composer, 0)
    }

    private fun backupScreen(composer: Composer) {
        val controller = DiRegistry.start(activity).themeState
        val progress = ScaffoldKt.collectAsState(controller.uiState, composer)
        val launcher = remember(composer) { ComposeHelper.mutableStateOf(true) as MutableState<Any?> }
        composer.node("Text", if ((progress.value as app.core.ProgressState).isRunning()) "Working" else "Ready")
        composer.node("Button", "Back up").onClick = { StateActionRunner(controller, launcher, 2).invoke() }
        composer.node("Button", "Restore").onClick = { StateActionRunner(controller, launcher, 1).invoke() }
    }

    private inline fun <T> remember(composer: Composer, make: () -> T): T {
        var value = composer.rememberedValue()
        if (value === ComposerKt.Empty) {
            value = make()
            composer.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private companion object {
        val DESTINATIONS = listOf(
            MainDest, SettingsDest, NotificationSettingsDest, LabelsDest, ArchivedLabelsDest, StatsDest,
            BackupDest, OnboardingDest, LicensesDest, AboutDest, ProDest,
        )
    }
}
