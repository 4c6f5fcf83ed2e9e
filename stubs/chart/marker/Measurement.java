// Stand-in for the chart library's marked point of a line target (its entry holds the plotted y).
package chart.marker;

import chart.ChartPoint;

public final class Measurement {
    public final ChartPoint entry;

    public Measurement(ChartPoint entry) {
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Measurement && ((Measurement) other).entry.equals(entry);
    }

    @Override
    public int hashCode() {
        return entry.hashCode();
    }

    @Override
    public String toString() {
        return "Point(entry=" + entry + ')';
    }
}
