// Stand-in for the UI toolkit's ripple: the ripples started per press and the hover/focus state layer.
package androidx.compose.material.ripple

import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/** Hover and focus interactions in progress; the last one is the one shown. */
class StateLayer {
    val interactions = ArrayList<Interaction>()

    fun handleInteraction(interaction: Interaction) {
        when (interaction) {
            is HoverInteraction.Enter, is FocusInteraction.Focus -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
        }
    }
}

class AndroidRippleIndicationInstance {
    val ripples = LinkedHashSet<PressInteraction.Press>()
    val stateLayer = StateLayer()

    fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        ripples.add(interaction)
    }

    fun removeRipple(interaction: PressInteraction.Press) {
        ripples.remove(interaction)
    }

    fun updateStateLayer(interaction: Interaction, scope: CoroutineScope) = stateLayer.handleInteraction(interaction)
}

open class RippleNode {
    var hasValidSize = false
        private set
    val pendingInteractions = MutableObjectList<PressInteraction>()
    val ripples = LinkedHashSet<PressInteraction.Press>()
    val stateLayer = StateLayer()

    /** A valid size replays the presses queued before it. */
    fun onSizeChanged(width: Int, height: Int) {
        hasValidSize = width > 0 && height > 0
        if (hasValidSize) {
            pendingInteractions.forEach { handlePressInteraction(it) }
            pendingInteractions.clear()
        }
    }

    fun handlePressInteraction(pressInteraction: PressInteraction) {
        when (pressInteraction) {
            is PressInteraction.Press -> ripples.add(pressInteraction)
            is PressInteraction.Release -> ripples.remove(pressInteraction.press)
            is PressInteraction.Cancel -> ripples.remove(pressInteraction.press)
        }
    }

    fun updateStateLayer(interaction: Interaction, scope: CoroutineScope) = stateLayer.handleInteraction(interaction)
}
