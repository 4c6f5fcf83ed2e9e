// Stand-in for the UI toolkit's snapshotFlow, under the name the code calls: emits the block's value, then again each time a state it read changes it.
package app.coroutine

import androidx.compose.runtime.SnapshotMutableStateImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private val NONE = Any()

fun SuspendDispatcher.Companion.observe(block: () -> Any?): Flow<Any?> = flow {
    val changes = Channel<Unit>(Channel.CONFLATED)
    val watcher = Runnable { changes.trySend(Unit) }
    var last: Any? = NONE
    while (true) {
        SnapshotMutableStateImpl.watcher.set(watcher)
        val value = try { block() } finally { SnapshotMutableStateImpl.watcher.remove() }
        if (value != last) {
            last = value
            emit(value)
        }
        changes.receive()
    }
}
