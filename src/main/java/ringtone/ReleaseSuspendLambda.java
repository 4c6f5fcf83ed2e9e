/*
 * Coroutine body whose only work is calling clean() on the SettingsBuilder it was created with. It
 * never suspends, so it completes in the first call to invokeSuspend.
 */
package ringtone;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import settings.SettingsBuilder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ReleaseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsBuilder cleaner;

    public ReleaseSuspendLambda(SettingsBuilder settingsBuilder, Continuation continuation) {
        super(2, continuation);
        this.cleaner = settingsBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation makes a new instance tied to the supplied continuation, runs it at once
        // and returns Unit whatever the body yields.
        ReleaseSuspendLambda releaseSuspendLambda = (ReleaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        releaseSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseSuspendLambda(this.cleaner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before clean() is reached.
        ResultKt.throwOnFailure(obj);
        this.cleaner.clean();
        return Unit.INSTANCE;
    }
}
