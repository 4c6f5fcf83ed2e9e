/*
 * Coroutine body that records a permission outcome in the view model. invoke builds a fresh copy
 * bound to the given continuation through create, then runs invokeSuspend on that copy.
 * invokeSuspend starts a SetPermissionGrantedJob with granted and viewModel.permission once.
 */
package permission;

import app.settings.SetPermissionGrantedJob;
import app.settings.ViewModelState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Launch block: pushes the permission result (GRANTED or DENIED) to the view model's permission state. */
public final class PermissionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ViewModelState viewModel;
    private final boolean granted;
    private int label;

    public PermissionUpdateCoroutine(Continuation continuation, ViewModelState viewModel, boolean granted) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.granted = granted;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PermissionUpdateCoroutine(continuation, viewModel, granted);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PermissionUpdateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // label moves from 0 to 1 before the job starts, so a later resume skips this branch and
        // the job is never started twice.
        if (label == 0) {
            label = 1;
            Object done = new SetPermissionGrantedJob(granted, viewModel.permission).invoke(this);
            // Returning the suspended marker hands control back to the caller; the resume
            // re-enters with label 1 and falls through to Unit.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return done;
        }
        return Unit.INSTANCE;
    }
}
