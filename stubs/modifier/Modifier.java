// Stand-in for the UI toolkit's Modifier: an opaque chain of UI modifiers; Companion is the empty chain.
package modifier;

public interface Modifier {
    ui.ComposeContext Companion = new ui.ComposeContext() {
        @Override
        public String toString() {
            return "Modifier";
        }
    };
}
