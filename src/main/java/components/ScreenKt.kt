@file:JvmName("ScreenKt")

package components

import lambdas.ComposableLambda
import modifier.Modifier
import runtime.Composer

/** A toolbar with a title slot and an actions slot. */
fun Toolbar(title: ComposableLambda, actions: ComposableLambda, composer: Composer, changed: Int) {
    composer.startNode("Toolbar", null)
    title.invoke(composer, 0)
    actions.invoke(composer, 0)
    composer.endNode()
}

/** A section header. */
fun Header(modifier: Modifier?, text: String, composer: Composer, changed: Int) {
    composer.node("Header", text)
}

/** A section around its content. */
fun Section(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startNode("Section", null)
    content.invoke(composer, 0)
    composer.endNode()
}
