// Stand-in for the UI toolkit's DisposableEffectScope: the receiver of a DisposableEffect body.
package androidx.compose.runtime;

public final class DisposableEffectScope {
}
