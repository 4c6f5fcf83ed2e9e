// Stand-in for kotlinx-datetime's DayOfWeek.isoDayNumber: MONDAY = 1 .. SUNDAY = 7.
package app.util

import java.time.DayOfWeek

object DayUtils {
    @JvmStatic
    fun dayNumber(day: DayOfWeek): Int = day.value
}
