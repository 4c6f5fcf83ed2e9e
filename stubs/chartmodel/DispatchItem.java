// Stand-in for the chart library's line-layer model partial.
package chartmodel;

import java.util.ArrayList;

public final class DispatchItem {
    public final ArrayList series;

    public DispatchItem(ArrayList series) {
        this.series = series;
    }
}
