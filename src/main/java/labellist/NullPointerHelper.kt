@file:JvmName("NullPointerHelper")

package labellist

import labels.LabelListState
import runtime.Composer

/** The label list; the button adds a label. */
fun LabelList(onAdd: () -> Any?, state: LabelListState, composer: Composer, changed: Int) {
    composer.startNode("List", null)
    state.labels.forEach { composer.node("Text", it) }
    composer.endNode()
    composer.node("Button", "Add label").onClick = { onAdd(); Unit }
}
