/*
 * Appends an object's formatted text to a shared builder, optionally without a minus sign.
 */
package app.format;

public interface FormatPrinter {
   void format(Object obj, StringBuilder builder, boolean suppressMinus);
}
