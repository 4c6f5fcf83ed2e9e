package labels

import kotlinx.coroutines.flow.Flow
import model.LabelItem

/** The app's labels. */
interface LabelStore {
    fun insert(label: LabelItem)

    /** The labels in list order, read again after each write to them. */
    fun labels(): Flow<List<LabelItem>>
}
