// Stand-in for the date-time format library's unsigned field spec (accessor, smallest value, name).
package format;

import fields.FieldAccessor;

public final class ListSpec {
    public final FieldAccessor accessor;
    public final int offset;
    public final String name;

    public ListSpec(FieldAccessor accessor, int offset, String name) {
        this.accessor = accessor;
        this.offset = offset;
        this.name = name;
    }
}
