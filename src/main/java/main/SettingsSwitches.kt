package main

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.core.ClearLambda
import app.core.DelegatingCallback
import app.core.DisableLambda
import app.core.EnableLambda
import app.core.FlushLambda
import app.core.StateController
import app.core.SyncRangeLambda
import app.core.ToggleLambda
import app.session.ProjectState
import app.session.SendEventAltTask
import app.session.SendEventTask
import app.session.SendSignalAltTask
import app.session.SendSignalTask
import app.session.UpdateFlagTask
import app.session.UpdateSecondFlagTask
import app.session.UpdateThirdFlagTask
import app.session.enabledFlowCoroutine
import app.session.enabledLoadCoroutine
import app.session.enabledNotifyCoroutine
import app.session.enabledRefreshCoroutine
import app.session.enabledSignalCoroutine
import app.session.enabledStateCoroutine
import app.session.enabledSyncCoroutine
import app.sound.picker.KeyedSection
import container.DiComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.ComposeHelper
import runtime.Composer
import scaffold.ScaffoldKt

private val PROJECT_SWITCHES: List<Pair<String, suspend (ProjectState, Boolean) -> Unit>> = listOf(
    "enabledLoad" to ProjectState::enabledLoadCoroutine, "enabledFlow" to ProjectState::enabledFlowCoroutine,
    "enabledRefresh" to ProjectState::enabledRefreshCoroutine, "enabledState" to ProjectState::enabledStateCoroutine,
    "enabledNotify" to ProjectState::enabledNotifyCoroutine, "enabledSignal" to ProjectState::enabledSignalCoroutine,
    "enabledSync" to ProjectState::enabledSyncCoroutine, "sendSignal" to ::SendSignalTask, "sendSignalAlt" to ::SendSignalAltTask,
    "sendEvent" to ::SendEventTask, "sendEventAlt" to ::SendEventAltTask, "updateFlag" to ::UpdateFlagTask,
    "updateSecondFlag" to ::UpdateSecondFlagTask, "updateThirdFlag" to ::UpdateThirdFlagTask,
)

/** The settings screen's switches: the project settings (J7), the draft config (J8) and the start-up labels (J11). */
internal fun settingsSwitches(composer: Composer, component: DiComponent) {
    val project = component.projectState
    for ((name, task) in PROJECT_SWITCHES) switch(composer, name) { project.viewModelScope.launch { task(project, it) } }
    val controller = component.stateController
    for (id in 0..1) {
        val callback = DelegatingCallback(1, controller, StateController::class.java, "setFlag", "setFlag(Z)V", 0, 0, id)
        switch(composer, "stateFlag$id") { callback.invoke(it) }
    }
    val draft = component.scopeHolder
    val flush: suspend CoroutineScope.() -> Unit = { FlushLambda(draft)(this) }
    ComposeHelper.LaunchedEffect(composer, draft, flush as Function2<Any?, Any?, Any?>)
    switch(composer, "draftEnable") { draft.viewModelScope.launch(block = EnableLambda(draft, it)) }
    switch(composer, "draftDisable") { draft.viewModelScope.launch(block = DisableLambda(draft, it)) }
    composer.node("Button", "Save draft").onClick = { draft.viewModelScope.launch(block = SyncRangeLambda(draft)); Unit }
    composer.node("Button", "Clear draft").onClick = { draft.viewModelScope.launch(block = ClearLambda(draft)); Unit }
    val startup = component.startupViewModel
    // Read here so that the start-up section below follows the state.
    ScaffoldKt.collectAsState(startup.stateFlow, composer).value
    switch(composer, "Synced labels") { startup.viewModelScope.launch(block = ToggleLambda(startup, it)) }
    KeyedSection(startup, 0, 0).invoke(composer, 0)
}

/** A switch node keeping its own on/off state; each click flips it and hands the new value on. */
@Suppress("UNCHECKED_CAST")
private fun switch(composer: Composer, name: String, onChange: (Boolean) -> Any?) {
    val on = remember(composer) { ComposeHelper.mutableStateOf(false) } as MutableState<Any?>
    val node = composer.node("Switch", name)
    node.selected = on.value == true
    node.onClick = { on.value = on.value != true; onChange(on.value == true); Unit }
}
