// Stand-in for the UI toolkit's AnimationVector2D: only a type argument of Animatable here.
package androidx.compose.animation.core;

public final class AnimationVector2D {
}
