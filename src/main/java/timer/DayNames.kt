@file:JvmName("DayNames")

package timer

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The seven day names for the locale, Monday first. */
fun names(locale: Locale): List<String> = DayOfWeek.entries.map { it.getDisplayName(TextStyle.FULL, locale) }
