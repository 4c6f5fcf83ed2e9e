// Stand-in for kotlinx.datetime's DayOfWeek.isoDayNumber.
package time;

import java.time.DayOfWeek;

public final class DayOfWeekMapper {
    private DayOfWeekMapper() {
    }

    public static int toIndex(DayOfWeek day) {
        return day.getValue();
    }
}
