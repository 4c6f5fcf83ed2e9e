// Stand-in for androidx.room.DatabaseConfiguration: the settings a database is opened with.
package androidx.room.invalidation;

import android.content.Context;

public class DatabaseConfig {
    public final Context context;
    public final String name;

    public DatabaseConfig(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
