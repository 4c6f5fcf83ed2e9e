package app.core

import androidx.lifecycle.ViewModel
import data.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import model.ConfigCopy

/** Editor view model of one entry's config: a draft, the saved entry, and the repository they go to. */
class ScopeHolder(val repository: Repository, private val initial: Entry) : ViewModel() {
    /** An entry's config; id is null until it is first saved. */
    data class Entry(val id: Long?, val config: ConfigCopy) {
        fun copyAsHolder() = copy(id = null)
    }

    data class State(val entry: Entry, val savedEntry: Entry?)

    private val state = MutableStateFlow(State(initial, null))
    val stateFlow: StateFlow<State> = state.asStateFlow()
    val dataSource = Draft()

    inner class Draft {
        fun update(transform: Function1<Any?, Any?>) =
            state.update { it.copy(entry = it.entry.copy(config = transform(it.entry.config) as ConfigCopy)) }

        fun clear() = state.update { it.copy(entry = initial) }
    }

    fun setSavedEntry(entry: Entry?) = state.update { it.copy(savedEntry = entry) }

    /** Makes a saved entry the draft, so saving it again updates that entry. */
    fun edit(entry: Entry) = state.update { it.copy(entry = entry) }
}
