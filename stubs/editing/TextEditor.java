// Stand-in for the UI toolkit's TextFieldPreparedSelection: text and selection that key commands
// move or edit; afterwards they hold the result.
package editing;

import input.TextFieldValue;
import text.TextRange;

public final class TextEditor {
    public final Object offsetMapping;
    public final Object layout;
    public final Selection state;
    public Object text;
    public long selection;

    public TextEditor(TextFieldValue value, Object offsetMapping, Object layout, Selection state) {
        this.offsetMapping = offsetMapping;
        this.layout = layout;
        this.state = state;
        this.text = value.text;
        this.selection = value.selection;
    }

    public String string() {
        return text.toString();
    }

    public int start() {
        return TextRange.start(selection);
    }

    public int end() {
        return TextRange.end(selection);
    }

    public void setCursor(int offset) {
        selection = TextRange.pack(offset, offset);
    }

    /** Offset of the code point before / after the given offset. */
    public int previous(int offset) {
        return offset > 0 ? string().offsetByCodePoints(offset, -1) : 0;
    }

    public int next(int offset) {
        return offset < string().length() ? string().offsetByCodePoints(offset, 1) : offset;
    }

    public void replace(int from, int to, String replacement) {
        String s = string();
        text = s.substring(0, from) + replacement + s.substring(to);
        setCursor(from + replacement.length());
    }
}
