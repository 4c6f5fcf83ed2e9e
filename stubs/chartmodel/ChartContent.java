// Stand-in for the chart library's model transaction: layer models added plus the extras stored with them.
package chartmodel;

import extras.ExtrasMap;
import java.util.ArrayList;
import java.util.List;

public final class ChartContent {
    public final List items = new ArrayList();
    public final ExtrasMap extras = new ExtrasMap();
}
