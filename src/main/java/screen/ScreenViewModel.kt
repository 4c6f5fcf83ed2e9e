package screen

import androidx.lifecycle.ViewModel
import app.dispatch.SwitchingSupplier
import kotlinx.coroutines.flow.MutableStateFlow
import labels.LabelStore

/** View model of the label screen; it follows the stored labels from its start. */
class ScreenViewModel(val labels: LabelStore) : ViewModel() {
    val state = MutableStateFlow(ScreenState(emptyList()))

    init {
        SwitchingSupplier(24, this).invoke()
    }
}
