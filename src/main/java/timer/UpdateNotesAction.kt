/*
 * Coroutine block that overwrites the controller's notes with the given text and finishes without
 * suspending.
 */
package timer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the notes of the current session. */
@Suppress("UNUSED_PARAMETER")
class UpdateNotesAction(private val controller: TimerController, private val notes: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.notes.value = notes
    }
}
