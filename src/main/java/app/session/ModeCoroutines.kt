/*
 * Each function stores one auto-start flag as a single StoreEdits edit, suspending until that edit
 * returns.
 */
package app.session

import app.settings.SettingsKeys
import app.store.StoreEdits

suspend fun ProjectState.primaryModeCoroutine(enabled: Boolean) {
    StoreEdits.edit(settings.store) { it[SettingsKeys.autoStartBreaks] = enabled }
}

suspend fun ProjectState.secondaryModeCoroutine(enabled: Boolean) {
    StoreEdits.edit(settings.store) { it[SettingsKeys.autoStartSessions] = enabled }
}
