// Stand-in for the date-time format library's named enum directive: field plus value-to-name map.
package formatting;

import format.Property;

public final class Formatter {
    public final Property property;
    public final Object representations;

    public Formatter(Property property, Object representations) {
        this.property = property;
        this.representations = representations;
    }
}
