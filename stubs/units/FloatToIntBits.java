// Stand-in for the UI toolkit's TextUnit pack(unitType, value): the unit type in the high bits, the float bits low.
package units;

public final class FloatToIntBits {
    private FloatToIntBits() {
    }

    public static long pack(Float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
