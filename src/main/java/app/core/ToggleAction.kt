/*
 * Runs as a coroutine block that passes the second switch's new flag to the project state's
 * enabledSyncCoroutine.
 */
package app.core

import app.session.enabledSyncCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the second switch's flag in the settings. */
@Suppress("UNUSED_PARAMETER")
class ToggleAction(private val controller: StateController, private val enabled: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until that settings task returns, so the launched job ends only after it.
        controller.project.enabledSyncCoroutine(enabled)
    }
}
