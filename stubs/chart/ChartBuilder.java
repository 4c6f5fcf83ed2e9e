// Stand-in for the chart library's line-layer series builder: each added element is one series.
package chart;

import java.util.ArrayList;

public final class ChartBuilder {
    public final ArrayList points = new ArrayList();
}
