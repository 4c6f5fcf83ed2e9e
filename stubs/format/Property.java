// Stand-in for the date-time format library's field spec (accessor and name).
package format;

import fields.FieldAccessor;

public final class Property {
    private final FieldAccessor accessor;
    private final String name;

    public Property(FieldAccessor accessor, String name) {
        this.accessor = accessor;
        this.name = name;
    }

    public FieldAccessor accessor() {
        return accessor;
    }

    public String name() {
        return name;
    }
}
