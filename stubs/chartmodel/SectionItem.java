// Stand-in for the chart library's column-layer model partial.
package chartmodel;

import java.util.ArrayList;

public final class SectionItem {
    public final ArrayList series;

    public SectionItem(ArrayList series) {
        this.series = series;
    }
}
