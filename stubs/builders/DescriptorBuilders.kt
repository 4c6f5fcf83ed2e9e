// Stand-in for buildSerialDescriptor of kotlinx.serialization, handed on to the real builder.
@file:OptIn(InternalSerializationApi::class)

package builders

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object DescriptorBuilders {
    @JvmStatic
    fun build(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builderAction: (ClassSerialDescriptorBuilder) -> Unit
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builderAction)
}
