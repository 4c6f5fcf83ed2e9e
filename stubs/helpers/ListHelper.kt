// Stand-in for toImmutableList/toImmutableSet and buildSerialDescriptor(name, kind, *typeParameters) under merged names.
package helpers

import descriptors.SerialDescriptor
import immutable.FrozenSet
import immutable.LazyValue
import immutable.ListValue
import immutable.SetValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object ListHelper {
    /**
     * Always copies; the library's toImmutableList returns an already immutable argument
     * unchanged.
     */
    @JvmStatic
    fun <E> toLazy(list: List<E>): LazyValue<E> = ListValue(list)

    @JvmStatic
    fun <E> toImmutable(items: Iterable<E>): FrozenSet<E> = SetValue(items)

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun getDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        SerialDescriptor.of(buildSerialDescriptor(serialName, kind, *typeParameters))
}
