// Stand-in for the UI toolkit's DeadKeyCombiner: the pending dead accent until the next character.
package textinput;

public final class DeadKeyCombiner {
    public Integer deadKeyCode;
}
