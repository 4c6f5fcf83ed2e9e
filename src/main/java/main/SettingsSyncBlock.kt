package main

import androidx.compose.runtime.MutableState
import app.settings.ViewModelState
import com.apps.adrcotfas.goodtime.MainActivity
import container.DiComponent
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import preferences.Settings

/**
 * Runs for the activity's lifetime: writes the theme flags of each settings value into the shared
 * state and sets the system bar icons to match.
 */
class SettingsSyncBlock(
    private val activity: MainActivity,
    private val state: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val viewModel = (activity.`appComponent$delegate` as Lazy<ViewModelState>).value
        viewModel.settingsFlow.collect { value ->
            // The seeded state stands until the store has been read.
            if (value === DiComponent.PENDING) return@collect
            val settings = value as Settings
            state.value = AppState(settings.darkTheme, settings.dynamicColor)
            MainActivity.setLightSystemBars(activity, !settings.darkTheme)
            loaded.add(activity)
        }
    }

    companion object {
        private val loaded: MutableSet<MainActivity> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

        fun hasLoaded(activity: MainActivity): Boolean = activity in loaded
    }
}
