// Stand-in for the background-work library's prune threshold: finished work older than one day may go.
package z2;

import java.util.concurrent.TimeUnit;

public final class m_2 {
    public static final long a = TimeUnit.DAYS.toMillis(1);
}
