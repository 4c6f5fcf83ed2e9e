// Stand-in for kotlinx.serialization's internal hashCodeImpl of descriptors.
package serialinternal

import kotlinx.serialization.descriptors.SerialDescriptor

object Descriptors {
    @JvmStatic
    fun hashCodeOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        var namesHash = 1
        var kindsHash = 1
        for (i in 0 until descriptor.elementsCount) {
            val element = descriptor.getElementDescriptor(i)
            namesHash = 31 * namesHash + element.serialName.hashCode()
            kindsHash = 31 * kindsHash + element.kind.hashCode()
        }
        result = 31 * result + namesHash
        return 31 * result + kindsHash
    }
}
