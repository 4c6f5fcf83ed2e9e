// Stand-in for kotlinx-datetime's LocalDateTime(year, month, day, hour, minute): only its time is used.
package app.time

import java.time.LocalTime

class TimeOfDay(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
    val time: LocalTime = LocalTime.of(hour, minute)
}
