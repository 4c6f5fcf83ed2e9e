/*
 * Drives SuspendDispatcher with Compose interactions and offsets, and checks the state each target
 * ends up in. The tracker and a focus state follow which focus, press and hover events are still
 * open. The thumb node stays pressed while any press remains open. An Animatable is either snapped
 * or animated in a launched coroutine, and ripple targets route presses and hovers to different
 * holders. Each test runs in runBlocking, so launched work runs only when the test yields.
 */
package app.coroutine

import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction.*
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.*
import androidx.compose.material.ripple.*
import androidx.compose.material3.ThumbNode
import androidx.compose.ui.geometry.Offset
import app.ui.InteractionTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test

class InteractionDispatchTest {
    /**
     * Each call builds a new Press, so presses from separate calls are distinct and can be
     * released or cancelled one at a time.
     */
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
        // By now the press and the focus have been ended by their Release and Unfocus, so only the
        // hover enter is still open when 2 is read.
        assertEquals(2, tracker.flags.intValue)

        // Other kinds track focus only.
        val focused = SnapshotMutableStateImpl(false)
        val f = SuspendDispatcher(99, ArrayList<Interaction>(), focused)
        val other = Focus()
        listOf(focus, other, Unfocus(focus), press).forEach { f.emit(it) }
        // focus was unfocused but other was not, so one focus is still open and the state stays
        // true; the press does not change it.
        assertTrue(focused.value)
        f.emit(Unfocus(other))
        assertFalse(focused.value)
    }

    @Test
    fun overlappingPressesKeepTheThumbPressed() = runBlocking {
        val thumb = ThumbNode()
        val d = SuspendDispatcher(11, Ref.IntRef(), thumb)
        val (a, b) = List(2) { press() }
        d.emit(a)
        d.emit(b)
        d.emit(Release(a))
        // Releasing a leaves b pressed, so the thumb stays pressed and has made only one measure
        // request across the three events.
        assertTrue(thumb.isPressed)
        assertEquals(1, thumb.measureRequests)
        d.emit(Cancel(b))
        // Cancelling the last open press ends the pressed state, which brings the second measure
        // request.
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
        // runBlocking runs on one thread, so the launched animation starts only when the test
        // yields.
        yield()
        assertEquals(Offset(5f, 9f), anim.value)

        val instance = AndroidRippleIndicationInstance()
        val p = press()
        val hover = HoverInteraction.Enter()
        // A new dispatcher per event still shares instance, so the press lands in ripples and the
        // hover in the state layer.
        listOf(p, hover).forEach { SuspendDispatcher(5, instance, this).emit(it) }
        assertEquals(setOf(p), instance.ripples)
        assertEquals(listOf(hover), instance.stateLayer.interactions)
        SuspendDispatcher(5, instance, this).emit(Release(p))
        assertTrue(instance.ripples.isEmpty())
        val node = RippleNode()
        SuspendDispatcher(6, node, this).emit(p)
        assertEquals(1, node.pendingInteractions.size) // no size yet: queued
    }
}
