// Stand-in for Composer.Empty under its shrunk name; the same object as ComposerKt.Empty.
package runtime;

public final class k_2 {
    public static final EmptyMarker Empty = ComposerKt.Empty;
}
