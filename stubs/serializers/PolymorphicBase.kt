// Stand-in name for kotlinx.serialization.PolymorphicSerializer (the same class as serializers.PolymorphicSerializer).
package serializers

typealias PolymorphicBase = PolymorphicSerializer<*>
