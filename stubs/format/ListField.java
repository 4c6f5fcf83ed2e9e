// Stand-in for the date-time format library's named-values directive: display names for a numeric field.
package format;

import java.util.List;

public final class ListField {
    public final ListSpec spec;
    public final List values;

    public ListField(ListSpec spec, List values) {
        this.spec = spec;
        this.values = values;
    }
}
