/*
 * Serves as the body of a transformLatest step, so a newer upstream value cancels a running
 * emitAll or collect and starts this method again with that value.
 */
package app.core

import app.data.MappedFlow
import app.db.DbFlows
import app.mapping.QueryMapper
import app.stream.ForwardingCollector
import flow.FlowCollectors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Kind 0 emits the synced or the local labels, chosen by the boolean value;
 * kind 1 emits the entries for the labels of the given ui state.
 */
class LabelFetchLambda(
    private val owner: StartupViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (kind == 0) {
            val repository = owner.repository
            // Any value other than a Boolean, including null, makes this cast throw.
            val source = if (value as Boolean) {
                repository.labelsFlow()
            } else {
                // Observes a database query tied to the name localLabel, maps its rows with
                // QueryMapper(22) and wraps the result in MappedFlow kind 3.
                val flow = DbFlows.observeQuery(repository.labelDao.database, arrayOf("localLabel"), QueryMapper(22))
                MappedFlow(flow, 3)
            }
            collector.emitAll(source)
        } else {
            val state = value as StartupUiState
            val repository = owner.repository
            val labels = state.labels
            // Only the label ids go to observeByIds, and an empty labels list yields an empty id
            // list.
            val list = labels.map { it.id }
            val source = repository.observeByIds(list)
            FlowCollectors.ensureActive(collector)
            // Each entry emission is passed by ForwardingCollector kind 1 to the downstream
            // collector together with the state it was requested for.
            source.collect(ForwardingCollector(1, collector, state))
        }
    }
}
