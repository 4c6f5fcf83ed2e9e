// Stand-in for the UI toolkit's CommitTextCommand: inserts text in place of the selection.
package input;

import text.TextRange;

public final class CommitTextCommand {
    public final String text;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    // newCursorPosition > 0 counts from the end of the inserted text (1 = just after it), otherwise from its start.
    public TextFieldValue applyTo(TextFieldValue value) {
        String old = value.text.toString();
        int start = Math.min(TextRange.start(value.selection), TextRange.end(value.selection));
        int end = Math.max(TextRange.start(value.selection), TextRange.end(value.selection));
        String result = old.substring(0, start) + text + old.substring(end);
        int cursor = newCursorPosition > 0 ? start + text.length() + newCursorPosition - 1 : start + newCursorPosition;
        cursor = Math.max(0, Math.min(cursor, result.length()));
        return new TextFieldValue(result, TextRange.pack(cursor, cursor));
    }
}
