// Stand-in for the UI toolkit's composer: remembers values per slot, builds a node tree, recomposes.
package runtime;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/*
 * One composition: the content lambda, a tree of slot groups and the node tree of the last pass.
 * - remember:  Object v = c.rememberedValue(); if (v == ComposerKt.Empty) { v = make(); c.updateRememberedValue(v); }
 *   Slots are read in call order inside the current group; changed*(x) read one slot, store x and
 *   say whether it differed. shouldExecute is always true (every pass recomposes everything).
 * - groups: startReplaceableGroup(key) ... endReplaceableGroup(false). A group keeps its
 *   own slots; a different key at the same place starts fresh slots. Slots and groups a pass no longer
 *   reaches are dropped (their effects cancelled). Give each branch / screen its own key.
 * - nodes: startNode(kind, text) ... endNode(), or node(kind, text) for a leaf (see Node).
 * - locals: consume(local) gives the value provide(local, value, body) set, else the local's default.
 * - scope: the coroutine scope effects run in (Main). recompose() runs a pass now; invalidate()
 *   posts one to the main looper (state writes call it). root() is the tree of the last pass.
 */
public final class Composer {
    public static Composer current;

    public final CoroutineScope scope;
    private final Function2 content;
    private final Group rootGroup = new Group(0);
    private final ArrayDeque<Frame> stack = new ArrayDeque<>();
    private final HashMap<Object, Object> locals = new HashMap<>();
    private Group group;
    private int slot;
    private int child;
    private Node node;
    private Node root = new Node("Root", null);
    private boolean composing, pending, disposed;
    private volatile boolean posted;

    public Composer(Function2 content, CoroutineScope scope) {
        this.content = content;
        this.scope = scope;
    }

    public Node root() {
        return root;
    }

    public void recompose() {
        if (disposed) return;
        if (composing) {
            pending = true;
            return;
        }
        Composer previous = current;
        current = this;
        composing = true;
        pending = false;
        try {
            group = rootGroup;
            slot = child = 0;
            stack.clear();
            locals.clear();
            node = new Node("Root", null);
            node.owner = this;
            Node built = node;
            content.invoke(this, 0);
            trim(rootGroup, slot, child);
            root = built;
        } finally {
            composing = false;
            current = previous;
        }
        if (pending) invalidate();
    }

    public void invalidate() {
        if (disposed || posted) return;
        posted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            posted = false;
            recompose();
        });
    }

    public void dispose() {
        disposed = true;
        trim(rootGroup, 0, 0);
    }

    // ---- slots

    public boolean shouldExecute(int forceBit, boolean parametersChanged) {
        return true;
    }

    public Object rememberedValue() {
        if (slot == group.slots.size()) group.slots.add(ComposerKt.Empty);
        return group.slots.get(slot++);
    }

    public void updateRememberedValue(Object value) {
        Object old = group.slots.set(slot - 1, value);
        if (old != value) forget(old);
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != ComposerKt.Empty && Objects.equals(old, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) return false;
        updateRememberedValue(value);
        return true;
    }

    // ---- groups

    public void startReplaceableGroup(int key) {
        Group g = child < group.children.size() ? group.children.get(child) : null;
        if (g == null || g.key != key) {
            g = new Group(key);
            group.children.add(child, g);
        }
        stack.push(new Frame(group, slot, child + 1));
        group = g;
        slot = child = 0;
    }

    public void endReplaceableGroup(boolean isNode) {
        trim(group, slot, child);
        Frame f = stack.pop();
        group = f.group;
        slot = f.slot;
        child = f.child;
    }

    public void skipToGroupEnd() {
        slot = group.slots.size();
        child = group.children.size();
    }

    private static void trim(Group g, int slots, int children) {
        while (g.slots.size() > slots) forget(g.slots.remove(g.slots.size() - 1));
        while (g.children.size() > children) {
            Group gone = g.children.remove(g.children.size() - 1);
            trim(gone, 0, 0);
        }
    }

    private static void forget(Object value) {
        if (value instanceof Effect) ((Effect) value).job.cancel(null);
    }

    // ---- nodes and locals

    public Node startNode(String kind, String text) {
        Node n = new Node(kind, text);
        n.owner = this;
        n.parent = node;
        node.children.add(n);
        node = n;
        return n;
    }

    public void endNode() {
        node = node.parent;
    }

    public Node node(String kind, String text) {
        Node n = startNode(kind, text);
        endNode();
        return n;
    }

    public Object consume(Object local) {
        if (locals.containsKey(local)) return locals.get(local);
        return local instanceof CompositionLocal ? ((CompositionLocal) local).defaultValue : null;
    }

    public void provide(Object local, Object value, Runnable body) {
        boolean had = locals.containsKey(local);
        Object old = locals.put(local, value);
        try {
            body.run();
        } finally {
            if (had) locals.put(local, old); else locals.remove(local);
        }
    }

    /** A job kept in a slot: cancelled when the slot is replaced or dropped. */
    public static final class Effect {
        public final Job job;

        public Effect(Job job) {
            this.job = job;
        }
    }

    private static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        final Group group;
        final int slot, child;

        Frame(Group group, int slot, int child) {
            this.group = group;
            this.slot = slot;
            this.child = child;
        }
    }
}
