/*
 * Composes printers into a tree: each node either delegates to child printers or appends text
 * itself. Every child writes into the same builder and gets the caller's suppressMinus flag
 * unchanged.
 */
package app.format;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MultiPartPrinter implements FormatPrinter {
   /**
    * Chooses the branch in format; the list constructor takes it from the caller, and a value
    * other than 0 or 1 sends the list to the function branch.
    */
   public final int kind;
   /**
    * Holds one of four things, depending on kind: a list of printers, a list of (predicate,
    * printer) pairs, a String, or a Function1.
    */
   public final Object value;

   public MultiPartPrinter(int kind, List value) {
      this.kind = kind;
      this.value = value;
   }

   public MultiPartPrinter(String value) {
      this.kind = 2;
      this.value = value;
   }

   public MultiPartPrinter(Function1 value) {
      this.kind = 3;
      this.value = value;
   }

   // 0: every part in order, 1: the first part whose condition holds,
   // 2: constant text, other: text produced by a function of the object
   @Override
   public final void format(Object obj, StringBuilder builder, boolean suppressMinus) {
      switch(this.kind) {
      case 0:
         Iterable parts = (Iterable)this.value;
         Iterator iterator = parts.iterator();

         while(iterator.hasNext()) {
            Object next = iterator.next();
            FormatPrinter part = (FormatPrinter)next;
            part.format(obj, builder, suppressMinus);
         }

         return;
      case 1:
         // Scans the pairs in order and stops at the first predicate that returns true; if none
         // matches, nothing is appended.
         Iterator cases = ((Iterable)this.value).iterator();

         Pair entry;
         do {
            if (!cases.hasNext()) {
               return;
            }

            entry = (Pair)cases.next();
         } while(!((Boolean)((Function1)entry.getFirst()).invoke(obj)));

         ((FormatPrinter)entry.getSecond()).format(obj, builder, suppressMinus);
         return;
      case 2:
         builder.append((CharSequence)((String)this.value));
         return;
      default:
         builder.append((CharSequence)((Function1)this.value).invoke(obj));
      }
   }
}
