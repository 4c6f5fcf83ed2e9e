/*
 * Immutable value of nine appearance components plus an extra object, with a mask-driven copy and
 * value-based equality.
 */
package model;

import java.util.Objects;

// Timer appearance settings; the last component is never set through copy$default.
public final class ColorConfig {
    public final int i0;
    public final float f1;
    public final float f2;
    public final float f3;
    public final int i4;
    public final float f5;
    public final boolean b6;
    public final boolean b7;
    public final boolean b8;
    public final Object extra;

    public ColorConfig(int i0, float f1, float f2, float f3, int i4, float f5, boolean b6, boolean b7, boolean b8, Object extra) {
        this.i0 = i0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.i4 = i4;
        this.f5 = f5;
        this.b6 = b6;
        this.b7 = b7;
        this.b8 = b8;
        this.extra = extra;
    }

    // A set mask bit keeps self's current value of that component.
    public static ColorConfig copy$default(ColorConfig self, int i0, float f1, float f2, float f3, int i4, float f5, boolean b6, boolean b7, boolean b8, int mask) {
        // Bit n covers the n-th component in declaration order. For mask 5 (0b101), i0 and f2 keep
        // self's values and the other seven take the arguments.
        return new ColorConfig(
                (mask & 1) != 0 ? self.i0 : i0,
                (mask & 2) != 0 ? self.f1 : f1,
                (mask & 4) != 0 ? self.f2 : f2,
                (mask & 8) != 0 ? self.f3 : f3,
                (mask & 16) != 0 ? self.i4 : i4,
                (mask & 32) != 0 ? self.f5 : f5,
                (mask & 64) != 0 ? self.b6 : b6,
                (mask & 128) != 0 ? self.b7 : b7,
                (mask & 256) != 0 ? self.b8 : b8,
                self.extra);
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not a ColorConfig, null included, is unequal.
        if (!(o instanceof ColorConfig)) return false;
        ColorConfig other = (ColorConfig) o;
        // Objects.equals boxes each primitive, so floats compare as Float.equals does: NaN equals
        // NaN, while 0.0f and -0.0f differ.
        return Objects.equals(i0, other.i0) && Objects.equals(f1, other.f1) && Objects.equals(f2, other.f2) && Objects.equals(f3, other.f3) && Objects.equals(i4, other.i4) && Objects.equals(f5, other.f5) && Objects.equals(b6, other.b6) && Objects.equals(b7, other.b7) && Objects.equals(b8, other.b8) && Objects.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten components that equals compares, so equal values hash alike.
        return Objects.hash(i0, f1, f2, f3, i4, f5, b6, b7, b8, extra);
    }

    @Override
    public String toString() {
        // Prints the components by position, without names.
        return "ColorConfig(" + i0 + ", " + f1 + ", " + f2 + ", " + f3 + ", " + i4 + ", " + f5 + ", " + b6 + ", " + b7 + ", " + b8 + ", " + extra + ")";
    }
}
