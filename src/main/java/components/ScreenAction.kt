/*
 * A click action that hides the alarm overlay by writing false to its state. It does so only if
 * the overlay was visible when the action was created.
 */
package components

import androidx.compose.runtime.MutableState
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Dismisses the alarm overlay (id 1). */
class ScreenAction(
    private val id: Int,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val overlayState: MutableState<Any?>,
    private val overlayVisible: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (overlayVisible) overlayState.value = false
    }
}
