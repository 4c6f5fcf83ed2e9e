package app.core

import runtime.Composer

/** The label of a radio button (id 1). */
class LabelContent(private val label: String, private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).node("Text", label)
        return Unit
    }
}
