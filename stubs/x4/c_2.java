// Stand-in for the Kotlin two-argument function type, used as a suspend block (receiver, continuation).
package x4;

import kotlin.jvm.functions.Function2;

public interface c_2 extends Function2<Object, Object, Object> {
}
