// Stand-in for the serialization library's collection serializers; kind 0 is the list serializer.
package j5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class d_2 implements KSerializer<Object> {
    public final int kind;
    private final KSerializer list;

    public d_2(KSerializer element, int kind) {
        this.kind = kind;
        this.list = new ArrayListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        list.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }
}
