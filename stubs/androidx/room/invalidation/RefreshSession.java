// Stand-in for the handle of the invalidation tracker's refresh session: a coroutine lock held across suspensions.
package androidx.room.invalidation;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class RefreshSession {
    public final Mutex lock = MutexKt.Mutex(false);
}
