/*
 * A suspending handler that receives an item event together with its target.
 */
package app.coroutine

import app.model.ItemTarget

interface ItemEvent

fun interface ItemController {
    suspend fun handle(target: ItemTarget, event: ItemEvent)
}
