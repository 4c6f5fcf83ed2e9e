/*
 * Value class that pairs a day list with a second of the day. copy$default rebuilds it from
 * mask-chosen fields, and equality compares both fields.
 */
package model;

import java.util.List;
import java.util.Objects;

/** A schedule: ISO day numbers (1 = Monday) and a time of day in seconds. */
public final class Command {
    public final List<Integer> daysOfWeek;
    public final int secondOfDay;

    public Command(List<Integer> daysOfWeek, int secondOfDay) {
        this.daysOfWeek = daysOfWeek;
        this.secondOfDay = secondOfDay;
    }

    /**
     * Bit 0 keeps self's days and bit 1 keeps its seconds. Mask 1 keeps the days and takes the
     * given secondOfDay, e.g. 3600.
     */
    public static Command copy$default(Command self, List daysOfWeek, int secondOfDay, int mask) {
        return new Command((mask & 1) != 0 ? self.daysOfWeek : daysOfWeek, (mask & 2) != 0 ? self.secondOfDay : secondOfDay);
    }

    @Override
    public boolean equals(Object o) {
        // List equality depends on order, so [1, 3] and [3, 1] are different schedules.
        return o instanceof Command c && c.daysOfWeek.equals(daysOfWeek) && c.secondOfDay == secondOfDay;
    }

    @Override
    public int hashCode() {
        return Objects.hash(daysOfWeek, secondOfDay);
    }

    @Override
    public String toString() {
        return "Command(daysOfWeek=" + daysOfWeek + ", secondOfDay=" + secondOfDay + ")";
    }
}
