// Stand-in for the UI toolkit's packed value classes: Velocity (x and y floats in one Long) and
// other packed holders.
package units

data class VelocityValue(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())

    operator fun plus(other: VelocityValue) = of(x + other.x, y + other.y)
    operator fun minus(other: VelocityValue) = of(x - other.x, y - other.y)

    companion object {
        val Zero = VelocityValue(0L)

        fun of(x: Float, y: Float) =
            VelocityValue((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}

class PackedSource(private val packed: Long) {
    fun value() = packed
}

data class PackedValue(val packed: Long)
