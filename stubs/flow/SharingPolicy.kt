// Stand-in for kotlinx.coroutines.flow's SharingStarted.WhileSubscribed factory.
package flow

import kotlinx.coroutines.flow.SharingStarted

object SharingPolicy {
    @JvmStatic
    fun whileSubscribed(stopTimeoutMillis: Int): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis.toLong())
}
