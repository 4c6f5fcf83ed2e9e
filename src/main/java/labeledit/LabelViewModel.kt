package labeledit

import androidx.lifecycle.ViewModel
import labels.LabelStore

/** View model of the label editor: saves labels to [store]. */
class LabelViewModel(val store: LabelStore) : ViewModel()
