// Stand-in for the UI toolkit's TextFieldValue: text plus a packed selection range.
package input;

import text.TextRange;

public final class TextFieldValue {
    public final Object text;
    public final long selection;

    public TextFieldValue(Object text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    // A set mask bit keeps this value's own text (1) or selection (2); bit 4 is the composition, not kept here.
    public static TextFieldValue copy(TextFieldValue value, Object text, long selection, int defaultsMask) {
        return new TextFieldValue((defaultsMask & 1) != 0 ? value.text : text, (defaultsMask & 2) != 0 ? value.selection : selection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextFieldValue && ((TextFieldValue) other).selection == selection
                && String.valueOf(((TextFieldValue) other).text).equals(String.valueOf(text));
    }

    @Override
    public int hashCode() {
        return String.valueOf(text).hashCode() * 31 + Long.hashCode(selection);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + text + "', selection=" + TextRange.start(selection) + ".." + TextRange.end(selection) + ")";
    }
}
