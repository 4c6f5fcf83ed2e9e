/*
 * Checks the output of NumberPrinter and MultiPartPrinter by formatting a null value into a
 * StringBuilder. The cases cover trimming trailing zeros of a nine-digit fraction, how sign
 * characters from nested printers combine, parts printed in sequence, and choices where the first
 * true predicate picks the printer.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import java.util.List;
import kotlin.Pair;
import numbers.DecimalValue;
import org.junit.Test;

public class FormatPrintersTest {
    private static String print(FormatPrinter printer, boolean suppressMinus) {
        StringBuilder sb = new StringBuilder();
        printer.format(null, sb, suppressMinus);
        return sb.toString();
    }

    private static String fraction(int nanos, int limit) {
        // The value is a nine-digit fraction built from nanos; the limit sits in the second of
        // nine list slots.
        return print(new NumberPrinter(o -> new DecimalValue(nanos, 9), List.of(0, limit, 0, 0, 0, 0, 0, 0, 0)), false);
    }

    @Test
    public void fractionTrimsTrailingZerosDownToTheLimit() {
        assertEquals("12000", fraction(120000000, 3));
        assertEquals("12", fraction(120000000, 9));
        // 5000000 as nine digits is 005000000: the leading zeros stay and the trailing ones go.
        assertEquals("005", fraction(5000000, 0));
    }

    @Test
    public void signIsWrittenOnceAndTheInnerPrinterIsTold() {
        FormatPrinter inner = new NumberPrinter(new MultiPartPrinter("7"), o -> true);
        // The outer level puts a minus in front of the inner printer's +7.
        assertEquals("-+7", print(new NumberPrinter(inner, o -> true), false));
        assertEquals("+7", print(inner, true));
        assertEquals("+7", print(new NumberPrinter(new MultiPartPrinter("7"), o -> false), false));
    }

    @Test
    public void partsPrintInOrderAndTheFirstMatchingChoiceWins() {
        assertEquals("ab", print(new MultiPartPrinter(0, List.of(new MultiPartPrinter("a"), new MultiPartPrinter(o -> "b"))), false));
        FormatPrinter choice = new MultiPartPrinter(1, List.of(new Pair<>((kotlin.jvm.functions.Function1<Object, Boolean>) o -> false, new MultiPartPrinter("no")),
                new Pair<>((kotlin.jvm.functions.Function1<Object, Boolean>) o -> true, new MultiPartPrinter("yes"))));
        assertEquals("yes", print(choice, false));
        // With no true predicate the choice prints nothing.
        assertEquals("", print(new MultiPartPrinter(1, List.of(new Pair<>((kotlin.jvm.functions.Function1<Object, Boolean>) o -> false, new MultiPartPrinter("no")))), false));
    }
}
