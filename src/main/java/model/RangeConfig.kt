package model

import kotlinx.serialization.Serializable

/** The range slot of the settings record: first and last hour of the tracked day. */
@Serializable
data class RangeConfig(val startHour: Int = 0, val endHour: Int = 24)
