// Stand-in for the UI toolkit's layout state holding the last child count and the nodes that observe it.
package observation;

import node.LayoutNode;

public final class SnapshotProvider {
    private final Snapshot snapshot;

    public SnapshotProvider(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public Snapshot current() {
        return snapshot;
    }

    public static final class Snapshot {
        public LayoutNode layoutNode;
        public int lastChildCount;
        public final ObservedSet observedNodes = new ObservedSet();
    }

    /** The layout of an open-addressing hash set: elements in 8-slot groups, one control byte per slot in metadata (below 128 = occupied). */
    public static final class ObservedSet {
        public Object[] elements = new Object[0];
        public long[] metadata = new long[0];
    }
}
