// Stand-in for the JSON library's descriptor of the JSON object element.
package k5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class B_2 {
    public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();
}
