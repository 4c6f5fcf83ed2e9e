package app.dispatch

import app.core.ScopeHolder
import app.settings.ToggleLambdaBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow.map by kind: 1 settings -> "use synced labels" flag, 3 editor state -> id of the edited entry. */
class ProjectedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(if (kind == 1) ToggleLambdaBody.choiceOf(value).flag() else (value as ScopeHolder.State).entry.id)
        }
    }
}
