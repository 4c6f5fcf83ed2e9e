// Stand-in name for kotlinx.serialization's SerialDescriptor; values wrap a real descriptor.
package descriptors

interface SerialDescriptor : kotlinx.serialization.descriptors.SerialDescriptor {
    companion object {
        fun of(real: kotlinx.serialization.descriptors.SerialDescriptor): SerialDescriptor =
            real as? SerialDescriptor ?: WrappedDescriptor(real)
    }
}

private class WrappedDescriptor(private val real: kotlinx.serialization.descriptors.SerialDescriptor) :
    SerialDescriptor, kotlinx.serialization.descriptors.SerialDescriptor by real {
    override fun equals(other: Any?) = if (other is WrappedDescriptor) other.real == real else other == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}
