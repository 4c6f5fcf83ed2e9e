// Stand-in for Composer.Empty: the value rememberedValue() gives for a slot not filled yet.
package runtime;

public final class ComposerKt {
    public static final EmptyMarker Empty = new EmptyMarker();
}
