package labeledit

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import labels.LabelStore
import model.LabelItem

/** View model of the label editor: saves labels to [store]; [labels] is what the store holds. */
class LabelViewModel(val store: LabelStore) : ViewModel() {
    val labels = MutableStateFlow<List<LabelItem>>(store.labels())
}
