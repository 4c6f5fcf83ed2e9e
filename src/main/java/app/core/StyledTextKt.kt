@file:JvmName("StyledTextKt")

package app.core

import modifier.Modifier
import runtime.Composer

/** A title with its summary below, in the given colour. */
fun StyledText(modifier: Modifier?, title: String, summary: String, color: Long, composer: Composer, changed: Int) {
    composer.startNode("Column", null)
    composer.node("Text", title)
    composer.node("Text", summary)
    composer.endNode()
}
