/*
 * Holds every user setting as one immutable value: flat flags, numbers and strings beside nested
 * groups for session, sound, schedule, theme, stats, focus and backup settings. The two mode
 * properties are getters with no storage of their own, so they always match the auto-start fields
 * they read.
 */
package app.settings

/** All user settings, built from one preferences snapshot. */
data class AppSettings(
    val firstLaunchDone: Boolean,
    val tutorialShown: Boolean,
    val sessionSettings: SessionSettings,
    val soundSettings: SoundSettings,
    val scheduleSettings: ScheduleSettings,
    val reminderTime: Int,
    val firstDayOfWeek: Int,
    val customTitle: String,
    val customMessage: String,
    val notificationsEnabled: Boolean,
    val tags: Set<Tag>,
    val dailyGoal: Int,
    val vibrationEnabled: Boolean,
    val soundEnabled: Boolean,
    val autoStartBreaks: Boolean,
    val autoStartSessions: Boolean,
    val keepScreenOn: Boolean,
    val productivityLabel: String,
    val themeSettings: ThemeSettings,
    val timeRange: TimeRange,
    val permissionStatus: PermissionStatus,
    val snoozeUntil: Long,
    val statsSettings: StatsSettings,
    val focusSettings: FocusSettings,
    val showStatsCard: Boolean,
    val showTips: Boolean,
    val backupSettings: BackupSettings,
    val installTime: Long,
) {
    // The two modes that keeping the screen on switches off (EnabledStateCoroutine).
    val primaryModeEnabled: Boolean get() = autoStartBreaks
    /**
     * Reads autoStartSessions, the field that shares its name with the key secondaryModeCoroutine
     * writes.
     */
    val secondaryModeEnabled: Boolean get() = autoStartSessions
}
