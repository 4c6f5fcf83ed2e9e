// Stand-in for the UI toolkit's clickable node: its interaction source, the key presses in progress
// (by key code) and what it does when focus is gained or lost.
package foundation

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.interaction.Interaction
import interaction.Item
import kotlinx.coroutines.flow.MutableSharedFlow
import modifiernodes.ModifierNode

class InteractionNode(@JvmField var interactionSource: MutableSharedFlow<Interaction>?) : ModifierNode() {
    @JvmField
    val interactions = MutableLongObjectMap<Item>()
    var focused = false

    fun startInteraction() {
        focused = true
    }

    fun endInteraction() {
        focused = false
    }
}
