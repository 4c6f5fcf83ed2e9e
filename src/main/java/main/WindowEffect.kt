package main

import android.os.Build
import com.apps.adrcotfas.goodtime.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the alarm overlay shows, the activity shows over the lock screen and turns the screen on. */
class WindowEffect(
    private val overlayVisible: Boolean,
    private val activity: MainActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setTurnScreenOn(overlayVisible)
            if (overlayVisible) activity.setShowWhenLocked(true)
        }
    }
}
