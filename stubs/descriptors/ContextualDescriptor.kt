// Stand-in for kotlinx.serialization's internal ContextDescriptor (SerialDescriptor.withContext): the original plus its base class.
package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class ContextualDescriptor(private val original: SerialDescriptor, private val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    override fun equals(other: Any?): Boolean =
        other is ContextualDescriptor && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
