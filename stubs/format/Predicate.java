// Stand-in for the receiver of a date-time format predicate reference.
package format;

import kotlin.jvm.functions.Function1;

public final class Predicate {
    private final Function1 test;

    public Predicate(Function1 test) {
        this.test = test;
    }

    public boolean test(Object arg) {
        return (Boolean) test.invoke(arg);
    }
}
