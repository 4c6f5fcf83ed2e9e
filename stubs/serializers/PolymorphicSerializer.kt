// Stand-in for kotlinx.serialization.PolymorphicSerializer: an open polymorphic base class, its annotations and its lazy descriptor.
package serializers

import app.dispatch.SwitchingSupplier
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

class PolymorphicSerializer<T : Any>(@JvmField val baseClass: KClass<T>) {
    @JvmField var typeArguments: List<Annotation> = emptyList()

    val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SwitchingSupplier(14, this).invoke() as SerialDescriptor
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
