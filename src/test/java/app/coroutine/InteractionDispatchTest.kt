package app.coroutine

import W.g0_2
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material3.ThumbNode
import androidx.compose.ui.geometry.Offset
import app.ui.InteractionTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InteractionDispatchTest {
    private fun press() = Press(Offset.Zero)

    @Test
    fun focusAndPressGiveFlagsFive() = runBlocking {
        val tracker = InteractionTracker()
        val d = SuspendDispatcher(3, MutableObjectList<Interaction>(), tracker)
        val focus = Focus()
        val press = press()
        d.emit(focus)
        d.emit(press)
        assertEquals(5, tracker.flags.intValue)
        d.emit(HoverInteraction.Enter())
        d.emit(Release(press))
        d.emit(Unfocus(focus))
        assertEquals(2, tracker.flags.intValue)
    }

    @Test
    fun overlappingPressesKeepTheThumbPressed() = runBlocking {
        val thumb = ThumbNode()
        val d = SuspendDispatcher(11, Ref.IntRef(), thumb)
        val a = press()
        val b = press()
        d.emit(a)
        d.emit(b)
        d.emit(Release(a))
        assertTrue(thumb.isPressed)
        assertEquals(1, thumb.measureRequests)
        d.emit(Cancel(b))
        assertFalse(thumb.isPressed)
        assertEquals(2, thumb.measureRequests)
    }

    @Test
    fun onlyVerticalMovesAnimateAndRipplesFollowPresses() = runBlocking {
        val anim = Animatable<Offset, AnimationVector2D>(Offset(0f, 0f))
        val move = SuspendDispatcher(4, anim, this)
        move.emit(Offset(5f, 0f))
        assertEquals(Offset(5f, 0f), anim.value) // snapped at once
        move.emit(Offset(5f, 9f))
        assertEquals(Offset(5f, 0f), anim.value) // launched, not yet run
        yield()
        assertEquals(Offset(5f, 9f), anim.value)

        val instance = AndroidRippleIndicationInstance()
        val ripple = SuspendDispatcher(5, instance, this)
        val p = press()
        val hover = HoverInteraction.Enter()
        ripple.emit(p)
        ripple.emit(hover)
        assertEquals(setOf(p), instance.ripples)
        assertEquals(listOf(hover), instance.stateLayer.interactions)
        ripple.emit(Release(p))
        assertTrue(instance.ripples.isEmpty())

        val node = RippleNode()
        val nodeRipple = SuspendDispatcher(6, node, this)
        nodeRipple.emit(p)
        assertTrue(node.ripples.isEmpty())
        assertEquals(1, node.pendingInteractions.size)
        node.onSizeChanged(10, 10)
        val q = press()
        nodeRipple.emit(q)
        nodeRipple.emit(hover)
        assertEquals(setOf(p, q), node.ripples)
        assertEquals(listOf(hover), node.stateLayer.interactions)
    }

    @Test
    fun otherKindsTrackFocusOnly() = runBlocking {
        val focused = g0_2(false)
        val d = SuspendDispatcher(99, ArrayList<Interaction>(), focused)
        val a = Focus()
        val b = Focus()
        d.emit(a)
        d.emit(b)
        d.emit(Unfocus(a))
        d.emit(press())
        assertTrue(focused.value)
        d.emit(Unfocus(b))
        assertFalse(focused.value)
    }
}
