package screen

import androidx.lifecycle.ViewModel
import app.dispatch.SwitchingSupplier
import kotlinx.coroutines.flow.MutableStateFlow
import labels.LabelStore

/** View model of the label screen; it loads the labels when it starts. */
class ScreenViewModel(val labels: LabelStore) : ViewModel() {
    val state = MutableStateFlow(ScreenState(emptyList()))

    /** The names shown, derived from the current state. */
    val shownNames: Any?
        get() = SwitchingSupplier(25, state.value).invoke()

    init {
        SwitchingSupplier(24, this).invoke()
    }
}
