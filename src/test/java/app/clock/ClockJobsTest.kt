/*
 * Checks three coroutine job helpers in real time under runBlocking. PeriodicClockRefresh hands
 * its sink the clock value about once a second, CollectFlowJob forwards task states until the task
 * is marked finished and then sends Stop, and SuspendWaitJob completes normally once its awaited
 * block returns.
 */
package app.clock

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClockJobsTest {
    @Test
    fun refreshesOnceASecondWithTheClockTime() = runBlocking {
        val start = System.nanoTime()
        val calls = ArrayList<Pair<Long, Long>>()
        // The clock lambda returns 1234 every time, so each recorded value must be 1234; each call
        // is paired with a nanoTime stamp.
        val job = launch { PeriodicClockRefresh({ 1234L }) { calls += it to System.nanoTime() }() }
        withTimeout(10_000) { while (calls.size < 2) delay(20) }
        job.cancelAndJoin()
        assertEquals(listOf(1234L, 1234L), calls.map { it.first })
        // The 990 ms lower bound leaves slight slack under one second, both for the first delay
        // and for the gap between calls.
        assertTrue(calls[0].second - start >= 990_000_000 && calls[1].second - calls[0].second >= 990_000_000)
        assertTrue(job.isCancelled)
    }

    @Test
    fun stepsReachTheTaskOnceThenStopAndTheWaitJobFollowsItsJob() = runBlocking {
        val received = ArrayList<Any?>()
        val task = TaskState("A") { received.add(it) }
        val collect = launch { CollectFlowJob(task)() }
        withTimeout(5_000) { while (received.isEmpty()) delay(10) }
        // The expected list holds one A, then B, then Stop once finished has been set.
        task.store.state.value = TaskSnapshot("A")
        task.finished = true
        task.store.state.value = TaskSnapshot("B")
        withTimeout(5_000) { while (received.size < 3) delay(10) }
        collect.cancelAndJoin()
        assertEquals(listOf("A", "B", Stop), received)

        val done = CompletableDeferred<Unit>()
        val wait = launch { SuspendWaitJob { done.await() }() }
        // yield lets the wait job start and suspend on done before its state is checked.
        yield()
        assertTrue(wait.isActive)
        done.complete(Unit)
        withTimeout(5_000) { wait.join() }
        assertTrue(wait.isCompleted && !wait.isCancelled)
    }
}
