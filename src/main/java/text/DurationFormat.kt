@file:JvmName("DurationFormat")

package text

import kotlin.time.Duration

/** Duration as marker text: 90 minutes gives "1h 30m", 45 minutes "45m", 2 hours "2h". */
@JvmName("format")
fun format(duration: Duration): String = duration.toComponents { hours, minutes, _, _ ->
    when {
        hours == 0L -> "${minutes}m"
        minutes == 0 -> "${hours}h"
        else -> "${hours}h ${minutes}m"
    }
}
