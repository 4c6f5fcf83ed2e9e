// Stand-in for the UI toolkit's composition local: a key whose value Composer.consume returns.
package runtime;

public final class CompositionLocal {
    public final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
