package app.task

/** A job whose run() suspends until the work is done. */
fun interface Waitable {
    suspend fun run()
}
