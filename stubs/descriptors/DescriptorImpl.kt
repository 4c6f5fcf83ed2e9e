// Stand-in for kotlinx.serialization's internal SerialDescriptorImpl: a descriptor with type parameters and a lazy hash.
package descriptors

import app.dispatch.SwitchingSupplier
import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorImpl(private val original: SerialDescriptor, val typeParameterDescriptors: Array<SerialDescriptor>) : SerialDescriptor by original {
    private val hash = lazy(SwitchingSupplier(16, this))

    override fun hashCode(): Int = hash.value as Int

    override fun equals(other: Any?): Boolean =
        other is DescriptorImpl && original == other.original &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)

    override fun toString(): String = original.toString()
}
