package app.data

/** Transforms a list (sort, group ...); run off the main thread. */
fun interface ListProcessor {
    suspend fun process(list: List<*>): Any?
}

/** Selects from a list; run off the main thread. */
fun interface ListFilter {
    suspend fun select(list: List<*>): Any?
}
