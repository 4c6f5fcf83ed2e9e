/*
 * Resume state for a suspended RingtoneSource.load call: it records the resumed value and
 * re-enters load with itself, so load can continue from label.
 */
package ringtone;

import source.RingtoneSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RingtoneLoadContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final RingtoneSource source;

    public RingtoneLoadContinuation(RingtoneSource ringtoneSource, Continuation continuation) {
        super(continuation);
        this.source = ringtoneSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so load can read the result or exception it was resumed with.
        this.value = obj;
        // mark the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
