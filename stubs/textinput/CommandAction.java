// Stand-in for the UI toolkit's key command block: performs a KeyCommand on a TextEditor and clears
// consumed for commands it cannot perform.
package textinput;

import java.util.Collections;

import editing.TextEditor;
import input.CommitTextCommand;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import text.TextRange;

public final class CommandAction extends Lambda implements Function1 {
    private final KeyCommand command;
    private final KeyHandler handler;
    private final Ref.BooleanRef consumed;
    public final int id;

    public CommandAction(KeyCommand command, KeyHandler handler, Ref.BooleanRef consumed, int id) {
        super(1);
        this.command = command;
        this.handler = handler;
        this.consumed = consumed;
        this.id = id;
    }

    @Override
    public Object invoke(Object obj) {
        TextEditor editor = (TextEditor) obj;
        String s = editor.string();
        int start = editor.start();
        int end = editor.end();
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        // Horizontal moves and edits forget the x position kept for vertical moves.
        editor.state.pending = null;
        switch (command) {
            // For LEFT_CHAR a selection here always collapses to its lower index, whatever the
            // text direction; the toolkit takes the other end for right-to-left text.
            case LEFT_CHAR:
                editor.setCursor(min != max ? min : editor.previous(end));
                break;
            case RIGHT_CHAR:
                editor.setCursor(min != max ? max : editor.next(end));
                break;
            case SELECT_LEFT_CHAR:
                editor.selection = TextRange.pack(start, editor.previous(end));
                break;
            case SELECT_RIGHT_CHAR:
                editor.selection = TextRange.pack(start, editor.next(end));
                break;
            // Line starts and ends here come from '\n' alone; the toolkit takes them from the text
            // layout, so soft-wrapped lines count as lines there.
            case LINE_START:
                editor.setCursor(end > 0 ? s.lastIndexOf('\n', end - 1) + 1 : 0);
                break;
            case LINE_END: {
                int newline = s.indexOf('\n', end);
                editor.setCursor(newline < 0 ? s.length() : newline);
                break;
            }
            case HOME:
                editor.setCursor(0);
                break;
            case END:
                editor.setCursor(s.length());
                break;
            case SELECT_ALL:
                editor.selection = TextRange.pack(0, s.length());
                break;
            case DESELECT:
                editor.setCursor(end);
                break;
            case DELETE_PREV_CHAR:
                editor.replace(min != max ? min : editor.previous(end), max, "");
                break;
            case DELETE_NEXT_CHAR:
                editor.replace(min, min != max ? max : editor.next(end), "");
                break;
            case NEW_LINE:
            case TAB:
                // A single-line field leaves these keys to others.
                if (handler.singleLine) {
                    consumed.element = false;
                } else {
                    handler.applyCommands(Collections.singletonList(new CommitTextCommand(command == KeyCommand.NEW_LINE ? "\n" : "\t", 1)));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
