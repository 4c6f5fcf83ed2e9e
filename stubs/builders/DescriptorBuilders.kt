// Stand-in for buildSerialDescriptor of kotlinx.serialization, handed on to the real builder.
@file:OptIn(InternalSerializationApi::class)

package builders

import descriptors.Descriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object DescriptorBuilders {
    @JvmStatic
    fun build(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<Descriptor>,
        builderAction: (ClassSerialDescriptorBuilder) -> Unit
    ): Descriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builderAction)
}
