package app.settings

import kotlinx.serialization.Serializable

// The settings sections stored as JSON text under their SettingsKeys; the no-argument instance is
// the default when the key is absent.

@Serializable
data class SessionSettings(val workMinutes: Int = 25, val breakMinutes: Int = 5)

@Serializable
data class SoundSettings(val workEndSound: String = "")

@Serializable
data class ScheduleSettings(val enabled: Boolean = false, val days: List<Int> = emptyList())

@Serializable
data class StatsSettings(val showBreaks: Boolean = false)

@Serializable
data class FocusSettings(val doNotDisturb: Boolean = false)

@Serializable
data class ThemeSettings(val darkMode: Boolean = false, val dynamicColor: Boolean = false)

/** The first and last hour of the tracked day; the settings record's range slot is the same type. */
typealias TimeRange = model.RangeConfig

@Serializable
data class BackupSettings(val autoBackup: Boolean = false, val lastBackup: Long = 0L)

@Serializable
data class Tag(val name: String)
