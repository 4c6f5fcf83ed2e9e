// Stand-ins for kotlinx.serialization's built-in serializers as the descriptor lambdas read them.
package builtins

import descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object StringSerializer {
    @JvmField val descriptor: SerialDescriptor = SerialDescriptor.of(String.serializer().descriptor)
}

// The object serializer: its annotations go to its descriptor.
class ListSerializer(@JvmField val typeArguments: List<Annotation>)

class TripleSerializer(
    @JvmField val firstSerializer: KSerializer<*>,
    @JvmField val secondSerializer: KSerializer<*>,
    @JvmField val thirdSerializer: KSerializer<*>,
)
