// Stand-in name for kotlinx.serialization's SerialDescriptor: the real interface under the name the code uses.
package descriptors

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
