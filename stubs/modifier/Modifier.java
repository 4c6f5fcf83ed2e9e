// Stand-in for the UI toolkit's Modifier: an opaque chain of UI modifiers; Companion is the empty chain.
package modifier;

public interface Modifier {
    Modifier Companion = new Modifier() {
        @Override
        public String toString() {
            return "Modifier";
        }
    };
}
