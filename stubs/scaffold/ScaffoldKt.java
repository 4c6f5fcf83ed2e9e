// Stand-in for the UI toolkit's collectAsState and bottom-sheet scaffold: a state following a StateFlow; a "Scaffold" node around the content.
package scaffold;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import lambdas.ComposableLambda;
import runtime.ComposeHelper;
import runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.runtime.State;
import sheet.SheetState;

public final class ScaffoldKt {
    public static void SheetScaffold(SheetState sheetState, ComposableLambda content, Composer composer, int changed) {
        composer.startNode("Scaffold", null);
        content.invoke(composer, 0);
        composer.endNode();
    }

    public static State collectAsState(Object flow, Composer composer) {
        StateFlow source = (StateFlow) flow;
        Object state = composer.rememberedValue();
        if (state == ComposerKt.Empty) {
            state = new SnapshotMutableStateImpl<>(source.getValue());
            composer.updateRememberedValue(state);
        }
        SnapshotMutableStateImpl result = (SnapshotMutableStateImpl) state;
        FlowCollector collector = (value, cont) -> {
            result.setValue(value);
            return Unit.INSTANCE;
        };
        // StateFlows compare by identity, so keying the effect on the flow restarts it only for a new flow.
        ComposeHelper.LaunchedEffect(composer, source, (scope, cont) -> source.collect(collector, (Continuation) cont));
        return result;
    }
}
