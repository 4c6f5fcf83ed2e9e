package app.core

import androidx.compose.runtime.MutableState

/** Click handler of a surface (id 16): flips the captured boolean state. */
class StateObserver(private val id: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = state.value != true
    }
}
