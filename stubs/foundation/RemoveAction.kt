// Stand-in for the clickable node's launched block that cancels a key press on its interaction source.
package foundation

import androidx.compose.foundation.interaction.PressInteraction
import interaction.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoveAction(
    private val node: InteractionNode,
    private val item: Item,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.interactionSource?.emit(PressInteraction.Cancel(item))
    }
}
