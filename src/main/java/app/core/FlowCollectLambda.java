/*
 * A two-parameter suspend function that maps a ScopeHolder through ScopeMapper.map. Each invoke
 * calls create, which builds a fresh instance holding the holder in L$0, then runs invokeSuspend
 * on it at once. invokeSuspend rethrows a failed result before mapping and returns the mapped
 * value.
 */
package app.core;

import kotlin.ResultKt;
import data.ScopeHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import mapper.ScopeMapper;

public final class FlowCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument handed to create; only instances made by create have it set.
     */
    public Object L$0;

    public FlowCollectLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlowCollectLambda flowCollectLambda = new FlowCollectLambda(2, continuation);
        flowCollectLambda.L$0 = obj;
        return flowCollectLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((FlowCollectLambda) this.create((ScopeHolder) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ScopeHolder holder = (ScopeHolder) this.L$0;
        ResultKt.throwOnFailure(result);
        return ScopeMapper.map(holder);
    }
}
