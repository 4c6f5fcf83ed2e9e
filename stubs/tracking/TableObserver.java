// Stand-in for the database library's table invalidation observer.
package tracking;

import java.util.Set;

public abstract class TableObserver {
    public abstract void onInvalidated(Set tables);
}
