package session

import app.session.CollectOnceAltTask
import app.session.ProjectState
import app.util.DayUtils
import java.time.DayOfWeek
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the chosen first day of the week (as its ISO day number) through the project's week-start task. */
@Suppress("UNUSED_PARAMETER")
class SetWeekStartAction(private val owner: ProjectState, private val day: DayOfWeek, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectOnceAltTask(owner, DayUtils.dayNumber(day))
}
