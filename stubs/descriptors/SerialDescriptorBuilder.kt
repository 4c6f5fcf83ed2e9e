// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder: records elements and annotations in call order.
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor as RealDescriptor

class SerialDescriptorBuilder(@JvmField val serialName: String) {
    @JvmField var annotations: List<Annotation> = emptyList()
    @JvmField val elementNames = ArrayList<String>()
    @JvmField val elementDescriptors = ArrayList<RealDescriptor>()

    /**
     * Unlike the library's element, annotations and optionality are not taken or recorded.
     */
    fun element(elementName: String, descriptor: RealDescriptor) {
        require(elementName !in elementNames) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
    }
}
