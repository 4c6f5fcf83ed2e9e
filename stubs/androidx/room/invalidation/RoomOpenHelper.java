// Stand-in for androidx.room.RoomConnectionManager: keeps the database once it is opened.
package androidx.room.invalidation;

import sqlite.SupportDatabase;

public class RoomOpenHelper {
    public SupportDatabase database;
}
