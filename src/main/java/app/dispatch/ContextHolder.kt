package app.dispatch

import android.app.AlarmManager
import android.content.Context

/** Keeps the application context of the alarm scheduling; the AlarmManager is fetched on first use. */
class ContextHolder(val context: Context) {
    private val alarm = lazy(SwitchingSupplier(0, this))

    val alarmManager: AlarmManager
        get() = alarm.value as AlarmManager
}
