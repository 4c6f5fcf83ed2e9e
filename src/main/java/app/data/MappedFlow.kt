package app.data

import data.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow.map kind 3: localLabel rows to the label models the repository's labelsFlow emits. */
class MappedFlow(private val upstream: Flow<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { rows ->
            collector.emit((rows as List<*>).map { val (id, name) = it as Pair<*, *>; Repository.Label(id as Long, name as String) })
        }
    }
}
