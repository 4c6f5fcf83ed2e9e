// Stand-in for the chart library's line-layer entry (x, y).
package chart;

public final class ChartPoint {
    public final double x;
    public final double y;

    public ChartPoint(Number x, Number y) {
        this.x = x.doubleValue();
        this.y = y.doubleValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChartPoint && ((ChartPoint) other).x == x && ((ChartPoint) other).y == y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "Entry(x=" + x + ", y=" + y + ')';
    }
}
