package app.scroll

import W.g0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import lazylayout.PrefetchNode
import lazylayout.PrefetchScope
import modifiernodes.ModifierNode
import node.CompatNode
import node.LayoutNode
import node.TraversalAction
import nodechanges.NodeChange
import nodechanges.NodeChangeSet
import observation.ObservedNode
import observation.SnapshotProvider
import ownerstate.LayoutOwnerState
import stateful.StateOwner
import targets.PrefetchTarget
import units.VelocityValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ScrollInternalsTest {
    private class Flinger : NestedScrollNode() {
        override suspend fun preFling(available: VelocityValue) = available
        override suspend fun postFling(consumed: VelocityValue, available: VelocityValue) = available
    }

    @Test
    fun flingGoesToTheAttachedAncestorOrTheLastParent() = runBlocking {
        val c = NestedFlingConnector()
        val v = VelocityValue.of(3f, 4f).packedValue
        assertEquals(VelocityValue(0), c.dispatchPreFling(v))
        assertEquals(VelocityValue(0), c.dispatchPostFling(0, v))
        val parent = Flinger().apply { isAttached = true }
        c.node = NestedScrollNode().apply { this.parent = parent }
        assertEquals(VelocityValue(0), c.dispatchPreFling(v)) // node not attached
        c.node!!.isAttached = true
        assertEquals(VelocityValue(v), c.dispatchPreFling(v))
        c.node!!.isAttached = false
        c.lastKnownParent = parent
        assertEquals(VelocityValue(v), c.dispatchPostFling(0, v))
    }

    @Test
    fun scopeNeedsAnAttachedDispatcher() {
        val c = NestedFlingConnector()
        val e = assertThrows(IllegalStateException::class.java) { c.coroutineScope() }
        assertTrue(e.message!!.startsWith("in order to access nested coroutine scope"))
        c.scope = CoroutineScope(kotlin.coroutines.EmptyCoroutineContext)
        assertSame(c.scope, c.coroutineScope())
    }

    @Test
    fun visitorsKeepWhatTheirKindAsksFor() {
        val a = PrefetchNode(PrefetchScope())
        val b = PrefetchNode(PrefetchScope()).apply { isAttached = true }
        val first = Ref.ObjectRef<Any?>()
        assertEquals(true, PrefetchVisitor(first, 0)(a))
        assertEquals(false, PrefetchVisitor(first, 0)(b))
        assertSame(b, first.element)
        val data = Ref.ObjectRef<Any?>()
        assertEquals(TraversalAction.SkipSubtreeAndContinueTraversal, PrefetchVisitor(data, 2)(a))
        PrefetchVisitor(data, 2)(b)
        assertEquals(listOf(a.data, b.data), data.element)
        val target = Ref.ObjectRef<Any?>()
        val targets = listOf(false, true, true).map { object : PrefetchTarget { override val isPrefetchable = it } }
        targets.forEach { assertEquals(true, PrefetchVisitor(target, 1)(it)) }
        assertSame(targets[1], target.element)
        val last = Ref.ObjectRef<Any?>()
        PrefetchVisitor(last, 9)(a)
        PrefetchVisitor(last, 9)(b)
        assertSame(b, last.element)
    }

    @Test
    fun childCountChangeFlagsEveryObserver() {
        val layout = LayoutNode().apply { childVector.add(LayoutNode()) }
        val snapshot = SnapshotProvider.Snapshot().apply { layoutNode = layout; lastChildCount = 1 }
        val a = ObservedNode()
        val b = ObservedNode()
        val free = ObservedNode()
        snapshot.observedNodes.elements = arrayOf(a, free, null, b, null, null, null, null)
        // Slots 0 and 3 occupied (byte below 128), the rest empty (0x80).
        snapshot.observedNodes.metadata = longArrayOf(0x8080808000808000uL.toLong(), 0x8080808080808080uL.toLong())
        ActionLambda(6, SnapshotProvider(snapshot)).invoke()
        assertFalse(a.invalidated || layout.isRemeasureRequested()) // count unchanged
        snapshot.lastChildCount = 0
        ActionLambda(6, SnapshotProvider(snapshot)).invoke()
        assertTrue(a.invalidated && b.invalidated && layout.isRemeasureRequested())
        assertFalse(free.invalidated)
    }

    @Test
    fun modifierLocalChangesUpdateEachConsumerOnce() {
        val key = NodeChange()
        val consumer = CompatNode().apply { isAttached = true; readKeys.add(key) }
        val layout = LayoutNode().apply { nodes.head = ModifierNode().apply { isAttached = true; child = consumer } }
        val changes = NodeChangeSet().apply {
            isUpdateScheduled = true
            insertedNodes.add(layout); insertedKeys.add(key)
            removedNodes.add(consumer); removedKeys.add(key)
        }
        ActionLambda(9, changes).invoke()
        assertEquals(1, consumer.consumerUpdates)
        assertFalse(changes.isUpdateScheduled)
        assertEquals(0, changes.insertedNodes.size + changes.insertedKeys.size + changes.removedNodes.size + changes.removedKeys.size)
    }

    @Test
    fun smallActionsChangeTheirTarget() {
        assertEquals(3, ActionLambda(4, listOf(1, 2, 3)).invoke())
        val owner = StateOwner(g0_2(false))
        ActionLambda(26, owner).invoke()
        assertEquals(true, owner.toggleState.value)
        val text = LayoutOwnerState().apply { substitution = "x" }
        assertEquals(true, ActionLambda(22, text).invoke())
        assertNull(text.substitution)
        assertEquals(listOf(1, 1, 1), listOf(text.measureRequests, text.semanticsRequests, text.drawRequests))
    }
}
