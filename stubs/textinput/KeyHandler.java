// Stand-in for the UI toolkit's TextFieldKeyInput: the text field's value and settings that key
// handling reads, and applyCommands, which edits the value and reports it through onValueChange.
package textinput;

import android.view.KeyEvent;

import editing.Selection;
import input.CommitTextCommand;
import input.TextFieldValue;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class KeyHandler {
    public interface KeyMapping {
        KeyCommand map(KeyEvent event);
    }

    public interface LayoutState {
        Object layout();
    }

    public TextFieldValue value;
    public boolean editable;
    public boolean singleLine;
    public KeyMapping keyMapping;
    public Function1 onValueChange;
    public Selection selection = new Selection();
    public DeadKeyCombiner deadKeyCombiner = new DeadKeyCombiner();
    public Object offsetMapping;
    public LayoutState layoutState = () -> null;
    public InputState inputState;

    public KeyHandler(TextFieldValue value, boolean editable, KeyMapping keyMapping, Function1 onValueChange) {
        this.value = value;
        this.editable = editable;
        this.keyMapping = keyMapping;
        this.onValueChange = onValueChange;
    }

    /**
     * The toolkit first ends any composition and runs the commands through its edit processor;
     * this only folds CommitTextCommands over value.
     */
    public void applyCommands(List commands) {
        TextFieldValue result = value;
        for (Object command : commands) {
            result = ((CommitTextCommand) command).applyTo(result);
        }
        value = result;
        onValueChange.invoke(result);
    }
}
