package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import coroutines.Builders;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Start-up action that launches the three start-up tasks each time it runs.
 */
public final class StartupCollector extends SuspendLambda implements Function2<Object, Object, Object>, FlowCollector {
    public final /* synthetic */ StartupViewModel this$0;
    // As a FlowCollector: 0 labels, 1 settings values, 2 per-label entries (see StartupUiState.reduce).
    private int kind;

    public StartupCollector(StartupViewModel viewModel, int kind) {
        super(2, null);
        this.this$0 = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        this.this$0.uiState.setValue(((StartupUiState) this.this$0.uiState.getValue()).reduce(this.kind, value));
        return Unit.INSTANCE;
    }

    public StartupCollector(StartupViewModel testViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = testViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        StartupCollector collector = (StartupCollector) this.create((FlowCollector) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, which is sound only because
        // this body never suspends.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation object2) {
        final StartupCollector TestViewModel = new StartupCollector(this.this$0, object2);
        return TestViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final StartupViewModel $this$launch = this.this$0;
        // The three tasks are launched without waiting, so they run independently. One failing
        // does not stop the others from being started.
        Builders.launch(ViewModelKt.getViewModelScope((ViewModel) $this$launch), null, null, new StartupTaskN($this$launch, null), 3);
        Builders.launch(ViewModelKt.getViewModelScope((ViewModel) $this$launch), null, null, new StartupTaskO($this$launch, null), 3);
        Builders.launch(ViewModelKt.getViewModelScope((ViewModel) $this$launch), null, null, new StartupTaskS($this$launch, null), 3);
        return Unit.INSTANCE;
    }
}
