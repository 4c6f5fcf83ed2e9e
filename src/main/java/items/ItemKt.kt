/*
 * Emits an Item node named by the model's title, a Text node for the summary when it is present,
 * and then the trailing content inside that node.
 */
@file:JvmName("ItemKt")

package items

import lambdas.ComposableLambda
import runtime.Composer

/** A list item with its trailing content. */
fun Item(model: ItemModel, trailing: ComposableLambda, composer: Composer, changed: Int) {
    composer.startNode("Item", model.title)
    model.summary?.let { composer.node("Text", it) }
    trailing.invoke(composer, 0)
    composer.endNode()
}
