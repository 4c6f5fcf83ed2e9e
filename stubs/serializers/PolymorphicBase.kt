// Stand-in for kotlinx.serialization's PolymorphicSerializer: an open polymorphic base class with a lazy descriptor.
package serializers

import app.dispatch.SwitchingSupplier
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

class PolymorphicBase(val baseClass: KClass<*>) {
    @JvmField var annotations: List<Annotation> = emptyList()

    val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SwitchingSupplier(14, this).invoke() as SerialDescriptor
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
