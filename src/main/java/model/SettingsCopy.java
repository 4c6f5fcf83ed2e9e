/*
 * Immutable nine-part value made of a range, seven switches and an int. It has a mask-driven copy
 * and field-wise equality, hashing and printing.
 */
package model;

import java.util.Objects;

// Settings record: a time range, seven switches and one number.
public final class SettingsCopy {
    public final RangeConfig range;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final boolean flag7;
    public final int value;

    public SettingsCopy(RangeConfig range, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, int value) {
        this.range = range;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.value = value;
    }

    // A set mask bit keeps self's current value of that component.
    public static SettingsCopy copy$default(SettingsCopy self, RangeConfig range, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, int value, int mask) {
        // Bit 0 is range, bits 1 to 7 are the switches in order and bit 8 is value. Mask 511 keeps
        // everything, so the copy equals self. Mask 254 takes only range and value from the
        // arguments.
        return new SettingsCopy(
                (mask & 1) != 0 ? self.range : range,
                (mask & 2) != 0 ? self.flag1 : flag1,
                (mask & 4) != 0 ? self.flag2 : flag2,
                (mask & 8) != 0 ? self.flag3 : flag3,
                (mask & 16) != 0 ? self.flag4 : flag4,
                (mask & 32) != 0 ? self.flag5 : flag5,
                (mask & 64) != 0 ? self.flag6 : flag6,
                (mask & 128) != 0 ? self.flag7 : flag7,
                (mask & 256) != 0 ? self.value : value);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SettingsCopy)) return false;
        SettingsCopy other = (SettingsCopy) o;
        // RangeConfig is a data class, so ranges compare by startHour and endHour. A null range
        // equals only another null range.
        return Objects.equals(range, other.range) && Objects.equals(flag1, other.flag1) && Objects.equals(flag2, other.flag2) && Objects.equals(flag3, other.flag3) && Objects.equals(flag4, other.flag4) && Objects.equals(flag5, other.flag5) && Objects.equals(flag6, other.flag6) && Objects.equals(flag7, other.flag7) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal records hash alike.
        return Objects.hash(range, flag1, flag2, flag3, flag4, flag5, flag6, flag7, value);
    }

    @Override
    public String toString() {
        // Prints fields by position without names, e.g. SettingsCopy(RangeConfig(startHour=0,
        // endHour=24), false, ..., 0).
        return "SettingsCopy(" + range + ", " + flag1 + ", " + flag2 + ", " + flag3 + ", " + flag4 + ", " + flag5 + ", " + flag6 + ", " + flag7 + ", " + value + ")";
    }
}
