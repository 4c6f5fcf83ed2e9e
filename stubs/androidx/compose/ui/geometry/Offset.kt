// Stand-in for the UI toolkit's Offset: an x/y position in pixels; an unspecified one has NaN coordinates.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
    }
}

val Offset.isSpecified: Boolean get() = !x.isNaN() || !y.isNaN()
