package app.action

import kotlinx.coroutines.flow.MutableStateFlow

/** An observed value and what to do with each new value of it. */
class ActionHolder(initial: Any?, private val action: (Any?) -> Unit) {
    @JvmField val value = MutableStateFlow(initial)

    fun handle(newValue: Any?) = action(newValue)
}
