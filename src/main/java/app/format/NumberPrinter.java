/*
 * Prints numbers in two ways: as a nine-digit fraction trimmed of trailing zeros by a rule list,
 * or as a sign character followed by an inner printer's output.
 */
package app.format;

import java.util.List;

import kotlin.jvm.functions.Function1;
import numbers.DecimalValue;
import numbers.Powers;

public final class NumberPrinter implements FormatPrinter {
   public final int kind;
   public final Object inner;
   public final Object extra;

   public NumberPrinter(FormatPrinter formatter, Function1 isNegative) {
      this.kind = 1;
      this.inner = formatter;
      this.extra = isNegative;
   }

   public NumberPrinter(Function1 getter, List digitRules) {
      this.kind = 0;
      this.inner = getter;
      this.extra = digitRules;
   }

   @Override
   public final void format(Object obj, StringBuilder builder, boolean suppressMinus) {
      switch(this.kind) {
      case 0:
         {
            int fraction = ((DecimalValue)((Function1)this.inner).invoke(obj)).fractionDigits(9);
            // count how many trailing digits of the nine are zero
            int zeros = 0;
            int[] powers;
            while(true) {
               int next = 1 + zeros;
               powers = Powers.OF_TEN;
               if (9 <= next || fraction % powers[next] != 0) {
                  break;
               }
               zeros = next;
            }

            // The rule list needs nine entries, since 8 - zeros spans 0 to 8. When at least limit
            // zeros were found, limit of them are printed back: fraction 5000000 gives zeros 6,
            // and a limit of 2 at index 2 leaves zeros 4.
            int limit = ((Number)((List)this.extra).get(8 - zeros)).intValue();
            if (zeros >= limit) {
               zeros -= limit;
            }

            int width = 9 - zeros;
            // Adding powers[width] and dropping the leading digit left-pads the result to width
            // digits: 500 + 100000 gives 100500, printed as 00500.
            String digits = String.valueOf(fraction / powers[zeros] + powers[width]).substring(1);
            builder.append((CharSequence)digits);
            return;
         }
      default:
         {
            char sign;
            if (!suppressMinus && (Boolean)((Function1)this.extra).invoke(obj)) {
               sign = '-';
            } else {
               sign = '+';
            }

            builder.append(sign);
            ((FormatPrinter)this.inner).format(obj, builder, suppressMinus || sign == '-');
            return;
         }
      }
   }
}
