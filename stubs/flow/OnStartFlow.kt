// Stand-in for kotlinx.coroutines.flow's onStart operator as a class.
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class OnStartFlow(upstream: Flow<Any?>, action: suspend FlowCollector<Any?>.() -> Unit) : Flow<Any?> by upstream.onStart(action)
