package main

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.ContentLambda
import app.core.DelegatingCallback
import app.core.DispatchLambda
import app.core.ScreenContent
import app.sound.picker.ComposableSwitch
import app.sound.picker.SoundListBuilder
import app.sound.picker.ToggleSection
import container.DiComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import labeledit.LabelViewModel
import labels.LabelListState
import lazy.LazyList
import model.LabelItem
import model.RingtoneItem
import ringtone.LoadRingtonesLambda
import ringtone.ReleaseSuspendLambda
import runtime.ComposeHelper
import runtime.Composer
import runtime.MutableState
import scaffold.ScaffoldKt
import screen.ScreenState

/**
 * The settings screen's sound picker: the user's sounds (with preview), then the system notification
 * sounds, loaded when the picker shows. A pick becomes the view model's selection; leaving the screen
 * stops the preview.
 */
internal fun soundPicker(composer: Composer, activity: Activity, component: DiComponent) {
    val viewModel = component.ringtoneViewModel
    val preview = component.soundPreview
    ComposeHelper.LaunchedEffect(composer, activity, LoadRingtonesLambda(activity, viewModel, null))
    val release: suspend CoroutineScope.() -> Unit = {
        try {
            awaitCancellation()
        } finally {
            coroutines.Builders.launch(viewModel.viewModelScope, null, null, ReleaseSuspendLambda(preview, null), 3)
        }
    }
    @Suppress("UNCHECKED_CAST")
    ComposeHelper.LaunchedEffect(composer, preview, release as Function2<Any?, Any?, Any?>)
    val userSounds = ScaffoldKt.collectAsState(viewModel.repository.sounds, composer).value
    val systemSounds = ScaffoldKt.collectAsState(viewModel.ringtones, composer).value
    val selected = (ScaffoldKt.collectAsState(viewModel.selected, composer).value as Set<*>).firstOrNull() ?: ContentLambda.SILENT
    val shown = remember(composer) { ComposeHelper.mutableStateOf(true) as MutableState<Any?> }
    val heading = ToggleSection(null, null, shown.value == true, 0xFF6200EEL shl 32, 0)
    ComposableSwitch({ shown.value = shown.value != true }, true, heading, "Notification sound").invoke(composer, 0)
    if (shown.value != true) return
    val play = { item: Any? ->
        preview.clean()
        preview.playing = RingtoneManager.getRingtone(activity, Uri.parse((item as RingtoneItem).uri))?.apply { play() }
    }
    // Adding a custom sound needs the system file picker, which is not wired here.
    val pickSound = SoundListBuilder(userSounds, systemSounds, selected, play, DispatchLambda(25, viewModel), { Unit }, 2)
    LazyList.LazyColumn(composer, pickSound)
}

/**
 * The labels screen: the add button and one row per stored label. The label rows have no archived attribute, so the
 * archived labels' list is empty and has no add button.
 */
internal fun labelList(composer: Composer, component: DiComponent, archived: Boolean) {
    val state = ScaffoldKt.collectAsState(component.screenViewModel.state, composer).value as ScreenState
    val labels = if (archived) emptyList() else state.source
    val listState = remember(composer) { LabelListState() }
    if (!archived) {
        val save = DelegatingCallback(1, component.labelViewModel, LabelViewModel::class.java, "saveLabel", "saveLabel(Lmodel/LabelItem;)V", 0, 0, 15)
        ScreenContent(14, { save.invoke(LabelItem("Label ${labels.size}", 0L, labels.size)) }, listState).invoke(composer, 0)
    }
    val rowStates = List(3) { remember(composer) { ComposeHelper.mutableStateOf(null) as MutableState<Any?> } }
    LazyList.LazyColumn(composer, SoundListBuilder(ArrayList(labels), { Unit }, listState, rowStates[2], rowStates[0], rowStates[1]))
}
