// Stand-in for the chart library's column-layer series builder: each added element is one series.
package chartmodel;

import java.util.ArrayList;

public final class ContentCollector {
    public final ArrayList items = new ArrayList();
}
