/*
 * Tests SuspendDispatcher as a FlowCollector in several operator roles chosen by its arguments:
 * take-while, first match, recording a downstream failure, on-each, item events, and list work on
 * another dispatcher, plus ListenLambda, FlowCollectLambda and SwitchingSupplier. upstream counts
 * in produced how many values it has emitted, so each test can check where collection stopped. The
 * file-level suppression lets the test use the internal AbortFlowException and its owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.action.ActionHolder
import app.core.FlowCollectLambda
import app.core.ListenLambda
import app.data.ListProcessor
import app.dispatch.SwitchingSupplier
import app.model.ItemTarget
import data.ScopeHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test

class FlowOperatorKindsTest {
    private var produced = 0
    /**
     * produced is bumped before each emit, so a stop on value 3 still counts 3.
     */
    private val upstream: Flow<Any?> = flow { for (i in 1..4) { produced++; emit(i) } }

    /**
     * An early stop must surface as an AbortFlowException owned by this same collector; a normal
     * finish fails the test.
     */
    private suspend fun collectUntilAbort(collector: SuspendDispatcher) {
        try {
            upstream.collect(collector)
            fail()
        } catch (e: AbortFlowException) {
            assertSame(collector, e.owner)
        }
    }

    @Test
    fun takeWhileStopsTheUpstream() = runBlocking {
        val passed = ArrayList<Any?>()
        val below3: suspend (Any?) -> Boolean = { (it as Int) < 3 }
        collectUntilAbort(SuspendDispatcher(8, below3, FlowCollector<Any?> { passed.add(it) }))
        // 3 fails the predicate and aborts the flow, so it is produced but not passed on.
        assertEquals(listOf(1, 2), passed)
        assertEquals(3, produced)
    }

    @Test
    fun firstMatchAndDownstreamFailure() = runBlocking {
        val found = Ref.ObjectRef<Any?>()
        val above1: suspend (Any?) -> Boolean = { (it as Int) > 1 }
        collectUntilAbort(SuspendDispatcher(9, above1, found))
        // The first match stops collection at 2 after two emissions.
        assertEquals(2, found.element)
        assertEquals(2, produced)

        val failure = IllegalStateException("downstream")
        val recorded = Ref.ObjectRef<Throwable?>()
        try {
            // The downstream exception is rethrown unchanged and also stored in recorded.
            upstream.collect(SuspendDispatcher(7, FlowCollector<Any?> { throw failure }, recorded))
            fail()
        } catch (e: IllegalStateException) {
            assertSame(failure, e)
        }
        assertSame(failure, recorded.element)
    }

    @Test
    fun onEachItemEventsAndListWork() = runBlocking {
        val log = ArrayList<String>()
        // For each value the action runs before the downstream.
        flowOf(1, 2).collect(SuspendDispatcher(FlowCollector { log.add("d$it") }) { log.add("a$it") })
        assertEquals(listOf("a1", "d1", "a2", "d2"), log)

        val target = object : ItemTarget {}
        val event = object : ItemEvent {}
        val handled = ArrayList<Any>()
        SuspendDispatcher(0, ItemController { t, e -> handled.add(t to e) }, target).emit(event)
        assertEquals(listOf(target to event), handled)

        val caller = Thread.currentThread()
        var worker = ""
        val results = ArrayList<Any?>()
        val sorter = ListProcessor { worker = Thread.currentThread().name; it.sortedBy { v -> v as Int } }
        // Sorting runs on a Dispatchers.Default thread while the downstream stays on the caller's
        // thread.
        flowOf(listOf(3, 1, 2)).collect(SuspendDispatcher(1, FlowCollector<Any?> { assertSame(caller, Thread.currentThread()); results.add(it) }, sorter))
        assertEquals(listOf(listOf(1, 2, 3)), results)
        assertTrue(worker, worker.startsWith("DefaultDispatcher"))
    }

    @Test
    fun listenMapAndSuppliers() = runBlocking {
        val received = ArrayList<Any?>()
        val holder = ActionHolder(5) { received.add(it) }
        // Listening emits the current value at once and then each later change.
        val listening = launch { ListenLambda(holder).invoke(this) }
        yield()
        assertEquals(listOf<Any?>(5), received)
        holder.value.value = 6
        yield()
        assertEquals(listOf<Any?>(5, 6), received)
        // Cancelled so that runBlocking can return; an active child would keep it waiting.
        listening.cancel()

        @Suppress("UNCHECKED_CAST")
        val mapper = FlowCollectLambda(2, null) as suspend (Any?) -> Any?
        assertEquals(listOf<Any?>("v"), flowOf(ScopeHolder("v")).map(mapper).toList())

        // One supplier runs the holder's block; the other returns its payload as the same
        // instance.
        assertEquals(42, SwitchingSupplier(1, actions.ActionHolder { 42 }).invoke())
        val payload = Any()
        assertSame(payload, SwitchingSupplier(3, payload).invoke())
    }
}
