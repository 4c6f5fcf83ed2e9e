// Stand-in for the UI toolkit's DisposableEffectResult (shrunk class with a kind id); kind 1 has nothing to undo.
package animation;

public final class DisposableHandle {
    public final int kind;

    public DisposableHandle(int kind) {
        this.kind = kind;
    }
}
