/*
 * Checks the serializers and descriptors that ValueProvider, DispatchLambda and SwitchingSupplier
 * hand out for numeric kinds. The cases are a polymorphic serializer's two-element descriptor,
 * builder lambdas that add a triple's elements or copy annotations, a descriptor hash built from
 * array contents, destination objects decoded from an empty JSON object, and list and enum
 * serializers. serializer() picks a serializer by kind and casts it, so the tests can decode any
 * value with it.
 */
package app.dispatch

import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.room.invalidation.ValueProvider
import app.core.DispatchLambda
import builtins.ListSerializer
import builtins.TripleSerializer
import descriptors.DescriptorImpl
import descriptors.SerialDescriptorBuilder
import destinations.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.json.Json
import org.junit.Assert.*
import org.junit.Test
import serialinternal.ModuleRef
import serializers.PolymorphicSerializer
import settings.*

@Suppress("UNCHECKED_CAST")
class SerialDescriptorSupplierTest {
    // Empty class used only as the polymorphic base, so the descriptor names carry its simple
    // name.
    class Shape

    private fun serializer(kind: Int) = ValueProvider(kind).invoke() as KSerializer<Any?>

    @Test
    fun polymorphicDescriptorHasTypeAndValue() {
        val serializer = PolymorphicSerializer(Shape::class)
        // The type arguments set here must come back as the descriptor's annotations.
        serializer.typeArguments = listOf(Deprecated("x"))
        val d = serializer.descriptor
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", d.serialName)
        assertEquals(PolymorphicKind.OPEN, d.kind)
        assertEquals(listOf("type", "value"), List(d.elementsCount) { d.getElementName(it) })
        assertEquals("kotlin.String", d.getElementDescriptor(0).serialName)
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", d.getElementDescriptor(1).serialName)
        // The value slot reuses the outer serial name with contextual kind, unlike the plain
        // string type slot.
        assertEquals(SerialKind.CONTEXTUAL, d.getElementDescriptor(1).kind)
        assertEquals(serializer.typeArguments, d.annotations)
    }

    @Test
    fun tripleAnnotationsHashAndReference() {
        val triple = SerialDescriptorBuilder("kotlin.Triple")
        // Applied to an empty builder, the lambda adds one element per triple component, named and
        // typed in order.
        DispatchLambda(17, TripleSerializer(Int.serializer(), String.serializer(), Long.serializer())).invoke(triple)
        assertEquals(listOf("first", "second", "third"), triple.elementNames)
        assertEquals(listOf("kotlin.Int", "kotlin.String", "kotlin.Long"), triple.elementDescriptors.map { it.serialName })

        val annotations = listOf(Deprecated("y"))
        val objectBuilder = SerialDescriptorBuilder("o")
        DispatchLambda(16, ListSerializer(annotations)).invoke(objectBuilder)
        assertEquals(annotations, objectBuilder.annotations)

        val list = kotlinx.serialization.builtins.ListSerializer(Int.serializer()).descriptor
        val typeParameters = arrayOf(Int.serializer().descriptor)
        // A cloned parameter array gives the same hash, so the hash follows the descriptors held,
        // not the array's identity.
        assertEquals(DescriptorImpl(list, typeParameters).hashCode(), DescriptorImpl(list, typeParameters.clone()).hashCode())

        // The supplier returns the very descriptor the module reference yields.
        assertSame(list, SwitchingSupplier(15, arrayListOf(ModuleRef(ModuleRef.Reference { list }))).invoke())
    }

    @Test
    fun destinationDescriptorsCarryTheirNames() {
        val destinations = mapOf(
            17 to AboutDest, 18 to ArchivedLabelsDest, 19 to BackupDest, 20 to LabelsDest, 21 to LicensesDest,
            22 to MainDest, 25 to NotificationSettingsDest, 26 to OnboardingDest, 27 to ProDest,
            28 to SettingsDest, 29 to StatsDest, -1 to StatsDest,
        )
        // Kind -1 maps to the same destination as kind 29.
        for ((kind, dest) in destinations) {
            val s = serializer(kind)
            // Serial names join a fixed package prefix with the object's simple name.
            assertEquals("com.apps.sampledev.goodtime.main." + dest::class.simpleName, s.descriptor.serialName)
            // Decoding an empty JSON object returns the object instance itself.
            assertSame(dest, Json.decodeFromString(s, "{}"))
        }
        // Kinds 23 and 24 are left out of the map above because they yield snapshot states, both
        // starting false.
        assertEquals(listOf(false, false), listOf(23, 24).map { (ValueProvider(it).invoke() as SnapshotMutableStateImpl<*>).value })
    }

    @Test
    fun jsonElementListAndEnumSerializers() {
        // Kind 7 decodes a JSON array into a list equal to one holding 1 and 2.
        assertEquals(listOf(1, 2), Json.decodeFromString(serializer(7), "[1,2]"))
        val enums = mapOf(6 to HistoryIntervalType.values(), 12 to ThemePreference.values())
        for ((kind, values) in enums) {
            val s = serializer(kind)
            assertEquals(SerialKind.ENUM, s.descriptor.kind)
            // Decoding the last constant's name returns that same constant instance.
            assertSame(values.last(), Json.decodeFromString(s, "\"" + values.last().name + "\""))
        }
    }
}
