package app.core

import app.settings.ToggleLambdaBody
import data.Repository
import model.BoolCopy

/** Start-up screen state: the labels shown, the stored choice, and the entries of those labels. */
open class StartupUiState(
    val labels: List<Repository.Label> = emptyList(),
    val choice: BoolCopy = BoolCopy(null, false),
    val entries: List<*> = emptyList<Any?>(),
) {
    fun withEntries(entries: List<*>) = StartupUiState(labels, choice, entries)

    /** The state after a collected value: 0 a label list, 1 a settings value, 2 a state with new entries. */
    @Suppress("UNCHECKED_CAST")
    fun reduce(kind: Int, value: Any?): StartupUiState = when (kind) {
        0 -> StartupUiState(value as List<Repository.Label>, choice, entries)
        1 -> StartupUiState(labels, ToggleLambdaBody.choiceOf(value), entries)
        else -> withEntries((value as StartupUiState).entries)
    }
}
