// Stand-in for the chart library's marker value formatter.
package chart.marker;

import drawing.RenderScope;
import java.util.List;

public interface ValueFormatter {
    CharSequence format(RenderScope context, List targets);
}
