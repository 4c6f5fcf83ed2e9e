// Stand-in for kotlinx.coroutines.flow's FlowCollector.ensureActive(), which is internal to the library; hands on to FlowKt.
package flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static void ensureActive(FlowCollector<?> collector) {
        FlowKt.ensureActive(collector);
    }
}
