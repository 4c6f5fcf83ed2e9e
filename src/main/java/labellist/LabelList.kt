package labellist

import labels.LabelListState
import runtime.Composer

/** The label list's add button; the rows are the list's items. */
fun LabelList(onAdd: () -> Any?, state: LabelListState, composer: Composer, changed: Int) {
    composer.node("Button", "Add label").onClick = { onAdd(); Unit }
}
