// Stand-in for the UI toolkit's "nothing remembered yet" sentinel type (one instance: ComposerKt.Empty).
package runtime;

public final class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
