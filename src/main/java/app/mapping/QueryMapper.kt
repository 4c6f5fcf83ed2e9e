package app.mapping

import android.database.sqlite.SQLiteDatabase

/** Query block 22: the rows of the localLabel table as (id, name), by id. */
class QueryMapper(@Suppress("UNUSED_PARAMETER") kind: Int) : (SQLiteDatabase) -> List<Pair<Long, String>> {
    override fun invoke(db: SQLiteDatabase): List<Pair<Long, String>> =
        db.rawQuery("SELECT id, name FROM localLabel ORDER BY id", null).use { c ->
            buildList { while (c.moveToNext()) add(c.getLong(0) to c.getString(1)) }
        }
}
