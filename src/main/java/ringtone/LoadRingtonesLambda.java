/*
 * Coroutine body that reads the platform ringtone list for one sound type and turns each cursor
 * row into a RingtoneItem whose URI is the base URI plus "/" plus the id. It then publishes the
 * resulting set into the view model's ringtonesFlow. The body never suspends, so the whole query
 * runs in one go on whichever dispatcher launches it.
 */
package ringtone;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import android.app.Activity;
import android.database.Cursor;
import android.media.RingtoneManager;

import kotlin.Unit;

import model.RingtoneItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class LoadRingtonesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final RingtoneViewModel state;

    public LoadRingtonesLambda(Activity activity, RingtoneViewModel ringtoneViewModel, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.state = ringtoneViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body directly, dropping
        // the body's return value.
        LoadRingtonesLambda loadRingtonesLambda = (LoadRingtonesLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadRingtonesLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRingtonesLambda(this.activity, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RingtoneManager ringtoneManager = new RingtoneManager(this.activity);
        // type 2: notification sounds
        ringtoneManager.setType(2);
        Cursor cursor = ringtoneManager.getCursor();
        // Keeps cursor order and drops any row whose RingtoneItem equals one already added.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // columns: 0 = id, 1 = title, 2 = base uri
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            String string2 = cursor.getString(2);
            String string3 = cursor.getString(1);
            // A row with a null title throws here, ending the load before the flow is updated.
            Intrinsics.checkNotNull(string3);
            // For base URI B and id 7, the item's URI is B/7.
            linkedHashSet.add(new RingtoneItem(string3, 4, string2 + "/" + string));
        }
        MutableStateFlow mutableStateFlow = this.state.ringtonesFlow;
        // Retries compare-and-set against whatever value is current until it succeeds, which
        // amounts to an unconditional replacement of the old set.
        do {
        } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), linkedHashSet));
        return Unit.INSTANCE;
    }
}
