// Stand-in for the chart library's column-layer entry (x, y).
package chartmodel;

public final class NumberPair {
    public final double x;
    public final double y;

    public NumberPair(Number x, Number y) {
        this.x = x.doubleValue();
        this.y = y.doubleValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberPair && ((NumberPair) other).x == x && ((NumberPair) other).y == y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ')';
    }
}
