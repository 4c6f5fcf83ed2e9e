/*
 * Contract for running a Function2 block under a named transaction, suspending through the
 * continuation.
 */
package androidx.room.invalidation;

public interface TransactionRunner {
    Object runInTransaction(String name, kotlin.jvm.functions.Function2 block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
