package app.session

/**
 * If the options flag of the current state is set, saves the default label with
 * [durationSeconds] under `"PRODUCTIVITY_DEFAULT_LABEL"`. Otherwise the duration is
 * written into the color config of [dataFlow].
 */
suspend fun ProjectState.timedProductivityCoroutine(durationSeconds: Long) {
    if (uiState.value.options.enabled) {
        val label = uiState.value.defaultLabel.copy(pendingDuration = durationSeconds)
        labelStore.save("PRODUCTIVITY_DEFAULT_LABEL", label)
    } else {
        // Retries until compareAndSet succeeds, so a concurrent change to dataFlow is re-read
        // rather than overwritten.
        do {
            val oldState = dataFlow.value
            // toInt keeps the low 32 bits, so durations above Int.MAX_VALUE wrap.
            val newState = oldState.copy(
                colorConfig = oldState.colorConfig.copy(pendingDuration = durationSeconds.toInt()),
            )
        } while (!dataFlow.compareAndSet(oldState, newState))
    }
}
