// Stand-in for Composer.Empty under another name; the same object as ComposerKt.Empty.
package runtime;

public final class Markers {
    public static final EmptyMarker EMPTY = ComposerKt.Empty;
}
