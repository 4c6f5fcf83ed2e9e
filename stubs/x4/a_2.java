// Stand-in for the Kotlin no-argument function type (invoke renamed a).
package x4;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
