// Stand-in for the UI toolkit's FocusDirection value class: 1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit.
package focus;

public final class FocusEvent {
    public final int value;

    public FocusEvent(int value) {
        this.value = value;
    }
}
