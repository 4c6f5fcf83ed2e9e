/*
 * Checks two value-to-name lookups run through DelegatingCallback, one a list indexed from the
 * spec's start and one a map by key; each returns a fixed message naming the value and field when
 * no name exists.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import fields.FieldAccessor;
import format.ListField;
import format.ListSpec;
import format.Property;
import formatting.Formatter;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ValueNamesTest {
    /**
     * Accessor that returns its input, so each lookup sees the raw argument.
     */
    private static final FieldAccessor SELF = o -> o;

    @Test
    public void valuesWithoutANameGiveTheMessage() {
        DelegatingCallback months = new DelegatingCallback(1, new ListField(new ListSpec(SELF, 1, "month"), List.of("Jan", "Feb", "Mar")), ListField.class, "name", "", 0, 0, 8);
        // 3 gives Mar, the third name, so counting starts at the spec's 1; 4 lies past the list
        // and gives the message.
        assertEquals("Mar", months.invoke(3));
        assertEquals("The value 4 of month does not have a corresponding string representation", months.invoke(4));
        DelegatingCallback days = new DelegatingCallback(1, new Formatter(new Property(SELF, "dayOfWeek"), Map.of(1, "Mon")), Formatter.class, "name", "", 0, 0, 7);
        assertEquals("Mon", days.invoke(1));
        assertEquals("The value 9 of dayOfWeek does not have a corresponding string representation", days.invoke(9));
    }
}
