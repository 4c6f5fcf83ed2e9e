// Stand-in for the background-work library's prune threshold: finished work older than one day may go.
package androidx.work.impl;

import java.util.concurrent.TimeUnit;

public final class CleanupCallbackKt {
    public static final long PRUNE_THRESHOLD_MILLIS = TimeUnit.DAYS.toMillis(1);
}
