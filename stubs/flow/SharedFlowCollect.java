// Stand-in for a suspend function that never returns normally: collects a shared flow until cancelled.
package flow;

import androidx.room.invalidation.HelperContinuation;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public class SharedFlowCollect {
    public final SharedFlow flow;

    public SharedFlowCollect(SharedFlow flow) {
        this.flow = flow;
    }

    // Hand-compiled suspend function; on a resume cont is its own frame and collector is ignored.
    public Object collect(FlowCollector collector, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        HelperContinuation f;
        if (cont instanceof HelperContinuation && (((HelperContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (HelperContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new HelperContinuation(this, cont);
        }
        ResultKt.throwOnFailure(f.value);
        if (f.label != 0) throw new IllegalStateException("a shared flow's collect returned");
        f.label = 1;
        // suspends for good or throws
        return flow.collect(collector, f);
    }
}
