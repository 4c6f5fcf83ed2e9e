package labels

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.dispatch.SwitchingSupplier
import model.LabelItem

/** Labels in the app's SQLite database; the default label is added when the table is first created. */
class SqlLabelStore(private val db: SQLiteDatabase) : LabelStore {
    init {
        val exists = DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = ? AND name = ?", arrayOf("table", "labels")) > 0
        if (!exists) {
            db.execSQL("CREATE TABLE labels (name TEXT NOT NULL PRIMARY KEY, color_index INTEGER NOT NULL, order_index INTEGER NOT NULL)")
            SwitchingSupplier(21, this).invoke()
        }
    }

    override fun insert(label: LabelItem) {
        val values = ContentValues()
        values.put("name", label.name)
        values.put("color_index", label.colorIndex)
        values.put("order_index", label.orderIndex)
        db.insertWithOnConflict("labels", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun labels(): List<LabelItem> {
        val items = ArrayList<LabelItem>()
        db.rawQuery("SELECT name, color_index, order_index FROM labels ORDER BY order_index, name", null).use {
            while (it.moveToNext()) items.add(LabelItem(it.getString(0), it.getLong(1), it.getInt(2)))
        }
        return items
    }
}
