// Stand-in for androidx.room.RoomConnectionManager: keeps the database once it is opened.
package androidx.room.invalidation;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper {
    public SupportSQLiteDatabase database;
}
