// Stand-in for the handle of the invalidation tracker's refresh session: a coroutine lock held across suspensions.
package H2;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class s_2 {
    public final Mutex lock = MutexKt.Mutex(false);
}
