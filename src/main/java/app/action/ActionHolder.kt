package app.action

import androidx.compose.runtime.SnapshotMutableStateImpl

/** An observed value (a snapshot state) and what to do with each new value of it. */
class ActionHolder(initial: Any?, private val action: (Any?) -> Unit) {
    @JvmField val value = SnapshotMutableStateImpl(initial)

    fun handle(newValue: Any?) = action(newValue)
}
