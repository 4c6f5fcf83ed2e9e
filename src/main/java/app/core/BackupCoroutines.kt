package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Restore: the backup's settings replace the stored ones. */
class LoadingCoroutine(private val controller: ThemeState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        controller.restore()
    }
}

/** Backup: copies the settings file to the backup file. */
class SavingCoroutine(private val controller: ThemeState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        controller.copy(controller.settingsFile, controller.backupFile)
    }
}

/** Keeps hasBackup in step with the backup file after each change of progress. */
class ObserveCoroutine(private val controller: ThemeState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unconfined: each change of progress is seen in the thread that sets it, so none is conflated away.
        withContext(Dispatchers.Unconfined) {
            controller.progress.collect { controller.hasBackup.value = controller.backupFile.exists() }
        }
    }
}

/**
 * As a launch block (ThemeState): counts the operations that finish. As a transformLatest body
 * (ScopeHolder, kind 1): emits each projected value to the collector.
 */
class ResetObserveCoroutine private constructor(private val controller: ThemeState?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit, suspend (FlowCollector<Any?>, Any?) -> Unit {

    constructor(controller: ThemeState, completion: Continuation<*>?) : this(controller, 0)

    constructor(owner: ScopeHolder, kind: Int) : this(null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = controller!!
        var wasRunning = false
        // Unconfined: each change of progress is seen in the thread that sets it, so none is conflated away.
        withContext(Dispatchers.Unconfined) {
            controller.progress.collect { state ->
                if (wasRunning && !state.isRunning()) controller.finished.value++
                wasRunning = state.isRunning()
            }
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(value)
    }
}
