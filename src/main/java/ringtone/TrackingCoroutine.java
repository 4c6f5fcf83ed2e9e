/*
 * Coroutine body that replaces the view model's selection with the one picked item. It never
 * suspends, so it keeps no label and completes in a single invokeSuspend call. create copies the
 * view model and item into a new instance for each launch, and invoke runs that copy.
 */
package ringtone;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.RingtoneItem;

/** Launch block: makes the picked ringtone the view model's selection. */
public final class TrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private final RingtoneViewModel viewModel;
    private final RingtoneItem item;

    public TrackingCoroutine(RingtoneViewModel viewModel, RingtoneItem item, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackingCoroutine(viewModel, item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrackingCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A one-element set replaces any earlier selection rather than adding to it, so exactly
        // the picked item is selected afterwards.
        viewModel.selectedFlow.setValue(Collections.singleton(item));
        return Unit.INSTANCE;
    }
}
