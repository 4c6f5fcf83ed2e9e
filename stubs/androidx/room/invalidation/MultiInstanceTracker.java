// Stand-in for the database's invalidation tracker: the registered table observers and the tracked database.
package androidx.room.invalidation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class MultiInstanceTracker {
    public interface Database {
        boolean inCompatibilityMode();

        boolean isOpen();
    }

    public final Database database;
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, Object> observers = new LinkedHashMap<>();

    public MultiInstanceTracker(Database database) {
        this.database = database;
    }
}
