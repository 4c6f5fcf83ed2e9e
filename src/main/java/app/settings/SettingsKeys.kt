/*
 * Typed DataStore keys shared by the settings code. Each key pairs a stored name with a Boolean,
 * Int, Long or String type. Some String keys, such as sessionSettings and timeRange, hold JSON
 * text that the repository and edit blocks decode and re-encode.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The name strings are what is saved on disk, so changing one leaves earlier values under the old
 * name. A key that was never written reads as null, and readers supply their own default, for
 * example ?: false.
 */
object SettingsKeys {
    val firstLaunchDone = booleanPreferencesKey("firstLaunchDone")
    val tutorialShown = booleanPreferencesKey("tutorialShown")
    /**
     * Holds SessionSettings JSON. IndexedFlowEdit rewrites the whole section, and
     * SettingsRepository.update rewrites it with only breakMinutes changed.
     */
    val sessionSettings = stringPreferencesKey("sessionSettings")
    val soundSettings = stringPreferencesKey("soundSettings")
    val statsSettings = stringPreferencesKey("statsSettings")
    val focusSettings = stringPreferencesKey("focusSettings")
    /**
     * SettingsRepository.update rewrites this with only enabled changed, so the stored days
     * survive.
     */
    val scheduleSettings = stringPreferencesKey("scheduleSettings")
    val reminderTime = intPreferencesKey("reminderTime")
    val firstDayOfWeek = intPreferencesKey("firstDayOfWeek")
    val customTitle = stringPreferencesKey("customTitle")
    val customMessage = stringPreferencesKey("customMessage")
    val tags = stringPreferencesKey("tags")
    val dailyGoal = intPreferencesKey("dailyGoal")
    val vibrationEnabled = booleanPreferencesKey("vibrationEnabled")
    val soundEnabled = booleanPreferencesKey("soundEnabled")
    val notificationsEnabled = booleanPreferencesKey("notificationsEnabled")
    val autoStartBreaks = booleanPreferencesKey("autoStartBreaks")
    val autoStartSessions = booleanPreferencesKey("autoStartSessions")
    val keepScreenOn = booleanPreferencesKey("keepScreenOn")
    val productivityLabel = stringPreferencesKey("productivityLabel")
    val themeSettings = stringPreferencesKey("themeSettings")
    /**
     * Holds TimeRange JSON, written only when the settings record's range differs from the stored
     * one.
     */
    val timeRange = stringPreferencesKey("timeRange")
    val permissionStatus = intPreferencesKey("permissionStatus")
    val permissionGranted = booleanPreferencesKey("permissionGranted")
    val snoozeUntil = longPreferencesKey("snoozeUntil")
    val showStatsCard = booleanPreferencesKey("showStatsCard")
    val showTips = booleanPreferencesKey("showTips")
    val backupSettings = stringPreferencesKey("backupSettings")
    val installTime = longPreferencesKey("installTime")
    val showWhenLocked = booleanPreferencesKey("showWhenLocked")
    val alarmOverlay = booleanPreferencesKey("alarmOverlay")
    val amoled = booleanPreferencesKey("amoled")
    /**
     * Written together with productivityLabel by ToggleLambdaBody. An absent value reads as false.
     */
    val useSyncedLabels = booleanPreferencesKey("useSyncedLabels")
}
