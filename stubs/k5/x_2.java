// Stand-in for the JSON library's descriptor of the JSON null element.
package k5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNullSerializer;

public final class x_2 {
    public static final SerialDescriptor b = JsonNullSerializer.INSTANCE.getDescriptor();
}
