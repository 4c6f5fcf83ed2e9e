/*
 * Feeds paging flows into SuspendDispatcher collectors built with different kinds and checks what
 * reaches each target. The targets are load calls on a fetcher snapshot, events shown by a
 * presenter through its own dispatcher, and events rewritten by a suspend transform before a
 * downstream collector. Robolectric supplies the Android log that the presenter test reads back.
 */
package app.coroutine

import android.util.Log
import androidx.paging.*
import app.paging.EventPresenter
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class PagingCollectorTest {
    @Test
    fun oneLoadPerHint() = runBlocking {
        val loads = ArrayList<Any>()
        val snapshot = PageFetcherSnapshot<Int, String> { type, hint -> loads.add(type to hint) }
        val hints = listOf(GenerationalViewportHint(0, "a"), GenerationalViewportHint(1, "b"))
        // Each hint reaches the snapshot once, in flow order, paired with the load type given to
        // the dispatcher.
        flowOf(*hints.toTypedArray()).collect(SuspendDispatcher(12, snapshot, LoadType.APPEND))
        assertEquals(hints.map { LoadType.APPEND to it }, loads)
    }

    @Test
    fun eventsPresentedOnThePresenterContextAndMapped() = runBlocking {
        // Marks verbose logging for the Paging tag as enabled so its log lines are recorded.
        ShadowLog.setLoggable("Paging", Log.VERBOSE)
        var dispatched = 0
        val presenter = EventPresenter(Executor { dispatched++; it.run() }.asCoroutineDispatcher())
        val refresh = PageEvent(LoadType.REFRESH, listOf(1, 2))
        flowOf(refresh, PageEvent(LoadType.APPEND, listOf(3)))
            .collect(SuspendDispatcher(13, presenter, PagingData(emptyFlow<PageEvent<Int>>())))
        assertEquals(listOf(1, 2, 3), presenter.items)
        // The counting executor ran once per event, so both events were presented through the
        // presenter's own dispatcher.
        assertEquals(2, dispatched)
        assertEquals("Collected $refresh", ShadowLog.getLogsForTag("Paging").first().msg)

        val mapped = ArrayList<Any?>()
        val times10: suspend (Any) -> Any = { (it as Int) * 10 }
        // The transform multiplies each item by ten, so the refresh event with items 1 and 2
        // arrives downstream as one event holding 10 and 20.
        flowOf(refresh).collect(SuspendDispatcher(14, FlowCollector<Any?> { mapped.add(it) }, times10))
        assertEquals(listOf(10, 20), (mapped.single() as PageEvent<*>).items)
    }
}
