package app.action

import W.g0_2

/** An observed value (a snapshot state) and what to do with each new value of it. */
class ActionHolder(initial: Any?, private val action: (Any?) -> Unit) {
    @JvmField val value = g0_2(initial)

    fun handle(newValue: Any?) = action(newValue)
}
