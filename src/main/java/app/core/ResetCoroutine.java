/*
 * A suspend block that, each time it runs, starts two independent coroutines in the controller's
 * viewModelScope, an observer and a reset observer, and returns without waiting for either. invoke
 * makes a fresh copy through create, runs it and returns Unit; the FlowCollector argument is never
 * used.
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

public final class ResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeState controller;

    public ResetCoroutine(final ThemeState controller, final Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object object, final Object object2) {
        final ResetCoroutine coroutine = (ResetCoroutine) this.create((FlowCollector) object, (Continuation) object2);
        final Unit unit = Unit.INSTANCE;
        // invokeSuspend only launches and never suspends here, so its result can be dropped and
        // Unit returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object object, final Continuation object2) {
        // The collector argument is not kept; only the controller carries over.
        return new ResetCoroutine(this.controller, object2);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        Builders.launch(ViewModelKt.getViewModelScope(controller), null, null, new ObserveCoroutine(controller, null), 3);
        Builders.launch(ViewModelKt.getViewModelScope(controller), null, null, new ResetObserveCoroutine(controller, null), 3);
        return Unit.INSTANCE;
    }
}
