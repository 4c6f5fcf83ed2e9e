package main

import androidx.compose.runtime.MutableState
import com.apps.adrcotfas.goodtime.MainActivity
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import registry.DiRegistry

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
        // The seeded state stands until the store has been read.
        DiRegistry.start(activity).rootSettings.collect { settings ->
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
