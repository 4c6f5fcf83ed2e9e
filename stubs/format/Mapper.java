// Stand-in for receivers of the date-time format library's function references: a function and a lookup table.
package format;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class Mapper {
    private final Function1 function;
    public final Map table;

    public Mapper(Function1 function, Map table) {
        this.function = function;
        this.table = table;
    }

    public Object map(Object arg) {
        return function.invoke(arg);
    }
}
