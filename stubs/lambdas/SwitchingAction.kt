// Stand-in for a shrunk descriptor-builder lambda: runs the app's DispatchLambda block of the same id on a
// recording builder, then hands its elements and annotations to the real builder.
package lambdas

import app.core.DispatchLambda
import descriptors.SerialDescriptorBuilder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SwitchingAction(val id: Int, val payload: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val block = SerialDescriptorBuilder(builder.serialName)
        DispatchLambda(id, payload).invoke(block)
        block.elementNames.forEachIndexed { i, name -> builder.element(name, block.elementDescriptors[i]) }
        builder.annotations = block.annotations
    }
}
