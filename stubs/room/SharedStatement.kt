// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused while it is free.
package room

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import app.dispatch.SwitchingSupplier
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatement(private val database: SQLiteDatabase) {
    private val lock = AtomicBoolean(false)
    private val cached = lazy(SwitchingSupplier(11, this))

    protected abstract fun createQuery(): String

    fun createNewStatement(): SQLiteStatement = database.compileStatement(createQuery())

    /**
     * Room's acquire first checks that it is off the main thread; this one hands out a statement
     * on any thread.
     */
    fun acquire(): SQLiteStatement =
        if (lock.compareAndSet(false, true)) cached.value as SQLiteStatement else createNewStatement()

    fun release(statement: SQLiteStatement) {
        if (cached.isInitialized() && statement === cached.value) lock.set(false)
    }
}
