// Stand-in for the UI toolkit's prepared-selection state: the x position kept across vertical cursor moves.
package editing;

public final class Selection {
    public Float pending;
}
