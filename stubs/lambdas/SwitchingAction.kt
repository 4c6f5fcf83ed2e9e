// Stand-in for a shrunk descriptor-builder lambda; id 15 (the only one used) is PolymorphicSerializer's descriptor block.
@file:OptIn(InternalSerializationApi::class)

package lambdas

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import serializers.PolymorphicBase

class SwitchingAction(val id: Int, val payload: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val serializer = payload as PolymorphicBase
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", SerialKind.CONTEXTUAL)
        )
        builder.annotations = serializer.annotations
    }
}
