// Stand-in for the UI toolkit's Animatable as a type: the runtime's androidx.compose.animation.core.Animatable implements it.
package geometry;

public interface Animatable {
}
