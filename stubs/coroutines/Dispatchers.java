// Stand-in for kotlinx.coroutines' Dispatchers.Default and the empty context, under the names the code reads.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineContext Empty = EmptyCoroutineContext.INSTANCE;
    public static final SchedulerCoroutineDispatcher a = DefaultScheduler.INSTANCE;

    private Dispatchers() {
    }
}
