// Stand-in for the date-time format library's field accessor: reads one field from a date/time container.
package fields;

public interface FieldAccessor {
    Object get(Object target);
}
