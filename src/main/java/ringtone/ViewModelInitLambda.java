/*
 * Coroutine body that fills the repository's sounds from its source. On the first pass (label 0)
 * it asks repository.source.load for repository.dir and either gets the set back at once or
 * suspends. When resumed with label 1, it takes the delivered result, rethrowing it first if it is
 * a failure. Both paths meet after the switch and publish the value to repository.sounds.
 */
package ringtone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.RingtoneRepository;

/**
 * Start-up coroutine of RingtoneViewModel: loads the user's sounds into the repository's sounds.
 * Cancelled with the view model's scope.
 */
public final class ViewModelInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingtoneViewModel viewModel;
    /**
     * 0 before the load starts, 1 once it has been requested; any other value means resume came
     * before invoke, which the default branch rejects.
     */
    public int label;

    public ViewModelInitLambda(RingtoneViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewModelInitLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ViewModelInitLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                RingtoneRepository repository = this.viewModel.repository;
                this.label = 1;
                // result is reused so that on the direct, non-suspending path it already holds the
                // loaded set when the code below the switch publishes it.
                result = repository.source.load(repository.dir, this);
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.repository.sounds.setValue(result);
        return Unit.INSTANCE;
    }
}
