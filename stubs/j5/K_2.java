// Stand-in for the serialization library's Int serializer object.
package j5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class K_2 {
    public static final KSerializer a = IntSerializer.INSTANCE;
}
