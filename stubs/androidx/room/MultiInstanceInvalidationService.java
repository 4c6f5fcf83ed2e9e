// Stand-in for the database's multi-instance invalidation service: registered client ids and their callbacks.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    // client id -> database name
    public final Map<Integer, String> f = new HashMap<>();

    // The binder side of the service is not built here; clients cannot bind.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
