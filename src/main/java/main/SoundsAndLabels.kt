/*
 * Builds two settings screens from one dependency component: a collapsible sound picker and the
 * label list. The sound picker starts three effects, each tied to its own key: loading the system
 * sounds, selecting the stored sound once the sound lists contain it, and releasing the preview
 * when the composition drops the effect. Its list reads three view model flows as state and gets
 * callbacks that preview, pick and import sounds. Picking a sound writes the sound settings
 * through the data store. The label list reads the screen state's source and adds new labels
 * through the label view model.
 */
package main

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import app.core.ContentLambda
import app.core.DelegatingCallback
import app.core.DispatchLambda
import app.core.ScreenContent
import app.sound.picker.ComposableSwitch
import app.sound.picker.SoundListBuilder
import app.settings.SettingsKeys
import app.settings.SoundSettings
import app.sound.picker.ToggleSection
import app.store.StoreEdits
import com.apps.adrcotfas.goodtime.MainActivity
import container.DiComponent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import labeledit.LabelViewModel
import labels.LabelListState
import lazy.LazyList
import model.LabelItem
import model.RingtoneItem
import ringtone.LoadRingtonesLambda
import ringtone.ReleaseSuspendLambda
import ringtone.ViewModelInitLambda
import runtime.ComposeHelper
import runtime.Composer
import androidx.compose.runtime.MutableState
import scaffold.ScaffoldKt
import screen.ScreenState

/**
 * The settings screen's sound picker: the user's sounds (with preview), then the system notification
 * sounds, loaded when the picker shows. A pick becomes the view model's selection and is stored as the
 * sound settings' workEndSound (its uri); at start the stored sound is selected. "Add custom sound" opens
 * the system's document picker for audio and copies the picked file into the user's sounds. Leaving the
 * screen stops the preview.
 */
internal fun soundPicker(composer: Composer, activity: MainActivity, component: DiComponent) {
    val viewModel = component.ringtoneViewModel
    val preview = component.soundPreview
    val settings = component.settingsRepository
    // Keyed on the activity, so this effect restarts only when the activity key changes.
    ComposeHelper.LaunchedEffect(composer, activity, LoadRingtonesLambda(activity, viewModel, null))
    // Reads the stored uri once, then waits until the user and system sounds together hold an item
    // with that uri. If none ever does, this stays suspended until the effect is cancelled.
    // compareAndSet replaces only an empty selection, so a pick made before the lists arrive is
    // kept.
    val selectStored: suspend CoroutineScope.() -> Unit = {
        val uri = settings.settings.first().soundSettings.workEndSound
        @Suppress("UNCHECKED_CAST")
        val stored = combine(viewModel.repository.sounds, viewModel.ringtones) { user, system -> (user as Set<RingtoneItem>) + (system as Set<RingtoneItem>) }
            .mapNotNull { sounds -> sounds.firstOrNull { it.uri == uri } }.first()
        viewModel.selectedFlow.compareAndSet(emptySet<RingtoneItem>(), setOf(stored))
    }
    @Suppress("UNCHECKED_CAST")
    ComposeHelper.LaunchedEffect(composer, viewModel, selectStored as Function2<Any?, Any?, Any?>)
    val release: suspend CoroutineScope.() -> Unit = {
        try {
            awaitCancellation()
        } finally {
            // The effect's own scope is already cancelled here, so the release runs in the view
            // model's scope instead.
            coroutines.Builders.launch(viewModel.viewModelScope, null, null, ReleaseSuspendLambda(preview, null), 3)
        }
    }
    @Suppress("UNCHECKED_CAST")
    ComposeHelper.LaunchedEffect(composer, preview, release as Function2<Any?, Any?, Any?>)
    val userSounds = ScaffoldKt.collectAsState(viewModel.repository.sounds, composer).value
    val systemSounds = ScaffoldKt.collectAsState(viewModel.ringtones, composer).value
    // An empty selection shows as the silent entry.
    val selected = (ScaffoldKt.collectAsState(viewModel.selected, composer).value as Set<*>).firstOrNull() ?: ContentLambda.SILENT
    val shown = remember(composer) { ComposeHelper.mutableStateOf(true) as MutableState<Any?> }
    val heading = ToggleSection(null, null, shown.value == true, 0xFF6200EEL shl 32, 0)
    ComposableSwitch({ shown.value = shown.value != true }, true, heading, "Notification sound").invoke(composer, 0)
    // Collapsing hides only the list; the effects above keep running.
    if (shown.value != true) return
    // Stops the previous preview first; if no ringtone is found for the uri, playing becomes null.
    val play = { item: Any? ->
        preview.clean()
        preview.playing = RingtoneManager.getRingtone(activity, Uri.parse((item as RingtoneItem).uri))?.apply { play() }
    }
    val track = DispatchLambda(25, viewModel)
    val pick = { item: Any? ->
        track.invoke(item)
        viewModel.viewModelScope.launch {
            StoreEdits.edit(settings.dataStore) { prefs ->
                val sound = prefs[SettingsKeys.soundSettings]?.let { settings.json.decodeFromString(SoundSettings.serializer(), it) } ?: SoundSettings()
                // Only workEndSound changes; the other sound fields keep their stored values, or
                // defaults when nothing is stored yet.
                prefs[SettingsKeys.soundSettings] = settings.json.encodeToString(SoundSettings.serializer(), sound.copy(workEndSound = (item as RingtoneItem).uri))
            }
        }
        Unit
    }
    val addSound = {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("audio/*")
        activity.startForResult(intent) { data ->
            val uri = (data as Intent?)?.data
            // The provider query and the file copy block, so they run on the IO dispatcher.
            if (uri != null) viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Falls back to the uri's last path segment when the provider gives no display
                // name.
                val name = activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment!!
                val dir = viewModel.repository.dir.apply { mkdirs() }
                // A file with the same name in the sounds directory is overwritten.
                activity.contentResolver.openInputStream(uri)!!.use { input -> File(dir, name).outputStream().use { input.copyTo(it) } }
                // Loads the user's sounds again, the new file with them.
                coroutines.Builders.launch(viewModel.viewModelScope, null, null, ViewModelInitLambda(viewModel, null), 3)
            }
        }
    }
    val pickSound = SoundListBuilder(userSounds, systemSounds, selected, play, pick, addSound, 2)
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
        // With three labels the new one is "Label 3" at order index 3 with colour index 0, so it
        // goes after the others.
        ScreenContent(14, { save.invoke(LabelItem("Label ${labels.size}", 0L, labels.size)) }, listState).invoke(composer, 0)
    }
    // remember is positional, so these three states keep their slots only while the count stays
    // fixed.
    val rowStates = List(3) { remember(composer) { ComposeHelper.mutableStateOf(null) as MutableState<Any?> } }
    LazyList.LazyColumn(composer, SoundListBuilder(ArrayList(labels), { Unit }, listState, rowStates[2], rowStates[0], rowStates[1]))
}
