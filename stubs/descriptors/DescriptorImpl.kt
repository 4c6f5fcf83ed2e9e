// Stand-in for kotlinx.serialization's internal SerialDescriptorImpl: a descriptor with type parameters and a lazy hash.
package descriptors

import app.dispatch.SwitchingSupplier

class DescriptorImpl(private val original: Descriptor, val typeParameterDescriptors: Array<Descriptor>) : Descriptor by original {
    private val hash = lazy(SwitchingSupplier(16, this))

    override fun hashCode(): Int = hash.value as Int

    override fun equals(other: Any?): Boolean =
        other is DescriptorImpl && original == other.original &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)

    override fun toString(): String = original.toString()
}
