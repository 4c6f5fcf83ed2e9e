package app.dispatch

import android.content.Context

/** Keeps the application context that SwitchingSupplier 0 fetches the AlarmManager from. */
class ContextHolder(val context: Context)
