/*
 * Exercises scroll and layout node helpers directly. NestedFlingConnector sends pre-flings to its
 * node's parent only while the node is attached, and post-flings also reach a remembered last
 * parent. It hands out its coroutine scope only once one is set. Prefetch visitors either stop at
 * the first attached node or collect every node's data. A snapshot action invalidates observers
 * when a layout's child count changes, and a change set updates each consumer once and then clears
 * itself.
 */
package app.scroll

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import lazylayout.*
import modifiernodes.ModifierNode
import node.*
import nodechanges.*
import observation.*
import units.VelocityValue
import org.junit.Assert.*
import org.junit.Test

class ScrollInternalsTest {
    /**
     * Passes all available velocity back as consumed in both phases, so a nonzero result shows
     * that the call reached it.
     */
    private class Flinger : NestedScrollNode() {
        override suspend fun preFling(available: VelocityValue) = available
        override suspend fun postFling(consumed: VelocityValue, available: VelocityValue) = available
    }

    @Test
    fun flingGoesToTheAttachedAncestorOrTheLastParent() = runBlocking {
        val c = NestedFlingConnector()
        val v = VelocityValue.of(3f, 4f).packedValue
        // With no node set, both phases report zero velocity.
        assertEquals(VelocityValue(0), c.dispatchPreFling(v))
        assertEquals(VelocityValue(0), c.dispatchPostFling(0, v))
        val parent = Flinger().apply { isAttached = true }
        val node = NestedScrollNode().apply { this.parent = parent }
        c.node = node
        assertEquals(VelocityValue(0), c.dispatchPreFling(v)) // node not attached
        node.isAttached = true
        // Once the node is attached, pre-fling reaches the parent, which returns all of v.
        assertEquals(VelocityValue(v), c.dispatchPreFling(v))
        node.isAttached = false
        c.lastKnownParent = parent
        // Even with the node detached again, post-fling reaches the remembered last parent.
        assertEquals(VelocityValue(v), c.dispatchPostFling(0, v))
    }

    @Test
    fun scopeNeedsAnAttachedDispatcher() {
        val c = NestedFlingConnector()
        val e = assertThrows(IllegalStateException::class.java) { c.coroutineScope() }
        // Without a scope the call fails instead of returning some default scope.
        assertTrue(e.message!!.startsWith("in order to access nested coroutine scope"))
        c.scope = CoroutineScope(kotlin.coroutines.EmptyCoroutineContext)
        assertSame(c.scope, c.coroutineScope())
    }

    @Test
    fun visitorsKeepWhatTheirKindAsksFor() {
        val a = PrefetchNode(PrefetchScope())
        val b = PrefetchNode(PrefetchScope()).apply { isAttached = true }
        val (first, data) = List(2) { Ref.ObjectRef<Any?>() }
        // Kind 0 returns true to keep going past the detached node and false at the first attached
        // one, which it stores.
        assertEquals(listOf(true, false), listOf(a, b).map { PrefetchVisitor(first, 0)(it) })
        assertSame(b, first.element)
        // Kind 2 skips each node's subtree but keeps walking, gathering the data of every node it
        // sees, in visit order.
        assertEquals(List(2) { TraversalAction.SkipSubtreeAndContinueTraversal }, listOf(a, b).map { PrefetchVisitor(data, 2)(it) })
        assertEquals(listOf(a.data, b.data), data.element)
    }

    @Test
    fun childCountChangeFlagsEveryObserver() {
        val layout = LayoutNode().apply { childVector.add(LayoutNode()) }
        val snapshot = SnapshotProvider.Snapshot().apply { layoutNode = layout; lastChildCount = 1 }
        val (a, b, free) = List(3) { ObservedNode() }
        // free sits in slot 1, which the metadata marks empty, so it must not be touched even
        // though the array holds it.
        snapshot.observedNodes.elements = arrayOf(a, free, null, b, null, null, null, null)
        // Slots 0 and 3 occupied (byte below 128), the rest empty (0x80).
        snapshot.observedNodes.metadata = longArrayOf(0x8080808000808000uL.toLong(), 0x8080808080808080uL.toLong())
        // One child and a lastChildCount of 1 match, so nothing is invalidated.
        ActionLambda(6, SnapshotProvider(snapshot)).invoke()
        assertFalse(a.invalidated || layout.isRemeasureRequested()) // count unchanged
        snapshot.lastChildCount = 0
        // One child against a lastChildCount of 0 is a change: each occupied slot's node is
        // invalidated and the layout is asked to remeasure.
        ActionLambda(6, SnapshotProvider(snapshot)).invoke()
        assertTrue(a.invalidated && b.invalidated && layout.isRemeasureRequested())
        assertFalse(free.invalidated)
    }

    @Test
    fun modifierLocalChangesUpdateEachConsumerOnce() {
        val key = NodeChange()
        val consumer = CompatNode().apply { isAttached = true; readKeys.add(key) }
        val layout = LayoutNode().apply { nodes.head = ModifierNode().apply { isAttached = true; child = consumer } }
        val set = NodeChangeSet().apply { isUpdateScheduled = true }
        // The consumer sits both under an inserted layout and in the removed list, with the same
        // key on both sides.
        set.insertedNodes.add(layout); set.insertedKeys.add(key); set.removedNodes.add(consumer); set.removedKeys.add(key)
        ActionLambda(9, set).invoke()
        // Reached twice, the consumer is still updated only once.
        assertEquals(1, consumer.consumerUpdates)
        assertFalse(set.isUpdateScheduled)
        // The update clears the scheduled flag and all four pending lists.
        assertEquals(0, set.insertedNodes.size + set.insertedKeys.size + set.removedNodes.size + set.removedKeys.size)
    }
}
