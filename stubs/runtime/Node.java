// Stand-in for the UI toolkit's layout node: one entry of the screen tree the stand-in composer builds.
package runtime;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/*
 * A node of the composed screen: kind ("Text", "Button", "Surface", "Radio", "List", ...), text,
 * selected/enabled, onClick and children. The tree is rebuilt on every composition pass.
 *   Node root = activity.getContentRoot();
 *   Node n = root.find("Start");                   // exact text first, else first text containing it
 *   n.click();                                     // runs the nearest enabled onClick, then recomposes
 *   n.type("text");                               // hands text to the field's onValueChange, then recomposes
 *   System.out.println(activity.getContentRoot()); // indented dump: kind "text" [selected] [disabled]
 * Primitives add nodes with composer.startNode(kind, text) ... composer.endNode(), or composer.node(kind, text).
 */
public final class Node {
    public final String kind;
    public String text;
    public boolean selected;
    public boolean enabled = true;
    public Function0 onClick;
    public kotlin.jvm.functions.Function1 onValueChange;
    public Node parent;
    public final List<Node> children = new ArrayList<>();
    Composer owner;

    public Node(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public Node find(String text) {
        Node exact = search(text, true);
        return exact != null ? exact : search(text, false);
    }

    private Node search(String s, boolean exact) {
        if (text != null && (exact ? text.equals(s) : text.contains(s))) return this;
        for (Node c : children) {
            Node found = c.search(s, exact);
            if (found != null) return found;
        }
        return null;
    }

    public void click() {
        Node n = this;
        while (n != null && (n.onClick == null || !n.enabled)) n = n.parent;
        if (n == null) throw new IllegalStateException("nothing clickable at " + kind + " \"" + text + "\"");
        n.onClick.invoke();
        if (owner != null) owner.recompose();
    }

    /** Types into a text field: hands the new text to its onValueChange, then recomposes. */
    public void type(String value) {
        onValueChange.invoke(value);
        if (owner != null) owner.recompose();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        dump(sb, 0);
        return sb.toString();
    }

    private void dump(StringBuilder sb, int depth) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(kind);
        if (text != null) sb.append(" \"").append(text).append('"');
        if (selected) sb.append(" [selected]");
        if (!enabled) sb.append(" [disabled]");
        if (onClick != null) sb.append(" [clickable]");
        sb.append('\n');
        for (Node c : children) c.dump(sb, depth + 1);
    }
}
