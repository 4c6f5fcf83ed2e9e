// Stand-in for the UI toolkit's bottom SheetState (nothing is drawn, so it holds nothing).
package sheet;

public final class SheetState {
}
