// Stand-in for the UI toolkit's TextRange value class: start in the high 32 bits, end in the low.
package text;

public final class TextRange {
    private TextRange() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static boolean equalsRange(long a, long b) {
        return a == b;
    }
}
