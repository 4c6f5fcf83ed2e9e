// Stand-in for the UI toolkit's text undo manager: marks that the next change starts a new undo snapshot.
package textinput;

public final class InputState {
    public boolean changed;
}
