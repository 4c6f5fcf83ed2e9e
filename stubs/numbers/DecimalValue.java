// Stand-in for the date-time format library's decimal fraction (fractional part with its digit count).
package numbers;

public final class DecimalValue {
    private final int fraction;
    private final int digits;

    public DecimalValue(int fraction, int digits) {
        this.fraction = fraction;
        this.digits = digits;
    }

    public int fractionDigits(int n) {
        if (n >= digits) {
            return fraction * Powers.OF_TEN[n - digits];
        }
        int divisor = Powers.OF_TEN[digits - n];
        return (fraction + divisor / 2) / divisor;
    }
}
