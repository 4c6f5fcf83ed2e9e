// Stand-in for kotlinx.serialization.PolymorphicSerializer: the base class and the annotations for its descriptor.
package serializers

import kotlin.reflect.KClass

class PolymorphicSerializer<T : Any>(@JvmField val baseClass: KClass<T>) {
    @JvmField var typeArguments: List<Annotation> = emptyList()
}
