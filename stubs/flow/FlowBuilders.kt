// Stand-in for kotlinx.coroutines.flow's MutableStateFlow() and stateIn() under one facade name.
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object FlowBuilders {
    @JvmStatic
    fun MutableStateFlow(initial: Any?): MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(initial)

    @JvmStatic
    fun stateIn(upstream: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): StateFlow<Any?> =
        upstream.stateIn(scope, started, initial)
}
