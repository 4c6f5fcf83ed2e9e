/*
 * Serves two roles for StartupViewModel. Built with a Continuation, it is the flow's start action:
 * each run launches three startup tasks in the view model's scope and returns at once. Built with
 * a kind, it is a FlowCollector whose emit folds each value into uiState through
 * StartupUiState.reduce, picking the reduction by kind.
 */
package app.core;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import coroutines.Builders;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class StartupCollector extends SuspendLambda implements Function2<Object, Object, Object>, FlowCollector {
    public final StartupViewModel viewModel;
    // As a FlowCollector: 0 labels, 1 settings values, 2 per-label entries (see StartupUiState.reduce).
    private int kind;

    public StartupCollector(StartupViewModel viewModel, int kind) {
        // Passes a null completion; this constructor sets kind, which only emit reads.
        super(2, null);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Replaces the state with the reduced copy and returns Unit without suspending.
        this.viewModel.uiState.setValue(((StartupUiState) this.viewModel.uiState.getValue()).reduce(this.kind, value));
        return Unit.INSTANCE;
    }

    public StartupCollector(StartupViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        StartupCollector collector = (StartupCollector) this.create((FlowCollector) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation object2) {
        // The copy keeps the view model but leaves kind at 0, which the start-action role never
        // reads.
        return new StartupCollector(this.viewModel, object2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Builders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StartupTaskN(viewModel, null), 3);
        Builders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StartupTaskO(viewModel, null), 3);
        Builders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StartupTaskS(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
