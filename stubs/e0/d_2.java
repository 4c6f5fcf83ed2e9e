// Stand-in for the UI toolkit's ComposableLambdaImpl under its shrunk name (the setContent body).
package e0;

public final class d_2 extends composables.ComposableLambda {
    public d_2(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
