// Stand-in for kotlinx.coroutines.flow helpers under their shrunk names; hands on to FlowKt.
package S4;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class m_2 {
    private m_2() {
    }

    public static <T, K> Flow<T> j(Flow<T> flow, Function1<T, K> keySelector) {
        return FlowKt.distinctUntilChangedBy(flow, keySelector);
    }

    public static <T> Flow<T> k(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static void o(FlowCollector<?> collector) {
        FlowKt.ensureActive(collector);
    }
}
