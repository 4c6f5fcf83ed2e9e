package labels

import model.LabelItem

/** The app's labels. */
interface LabelStore {
    fun insert(label: LabelItem)

    fun labels(): List<LabelItem>
}
