package app.stream

import app.core.StartupUiState
import kotlinx.coroutines.flow.FlowCollector

/** Kind 1: passes each list of entries on as the captured start-up state holding those entries. */
class ForwardingCollector(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val extra: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((extra as StartupUiState).withEntries(value as List<*>))
    }
}
