package session

import app.session.ProjectState
import app.settings.SettingsKeys
import app.settings.SettingsSource
import app.store.StoreEdits
import app.util.DayUtils
import java.time.DayOfWeek
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the chosen first day of the week (as its ISO day number) in the settings. */
@Suppress("UNUSED_PARAMETER")
class SetWeekStartAction(private val owner: ProjectState, private val day: DayOfWeek, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = owner.settings as SettingsSource
        StoreEdits.edit(source.dataStore) { it[SettingsKeys.firstDayOfWeek] = DayUtils.dayNumber(day) }
    }
}
