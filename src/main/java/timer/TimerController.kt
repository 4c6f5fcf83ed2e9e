package timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

/** Runs timer operations in [scope] and logs them; [notes] are the notes of the current session. */
class TimerController(@JvmField val logger: Logger, @JvmField val scope: CoroutineScope) {
    @JvmField
    val notes = MutableStateFlow("")
}
