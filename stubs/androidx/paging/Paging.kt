// Stand-in for androidx.paging's page events, paged data and page fetcher: carries items, runs loads.
package androidx.paging

import kotlinx.coroutines.flow.Flow

enum class LoadType { REFRESH, PREPEND, APPEND }

data class GenerationalViewportHint(val generationId: Int, val hint: Any?)

/** A page of items inserted into the presented list; map transforms every item. */
open class PageEvent<T : Any>(val loadType: LoadType, val items: List<T>) {
    open suspend fun <R : Any> map(transform: suspend (T) -> R): PageEvent<R> =
        PageEvent(loadType, items.map { transform(it) })

    override fun toString() = "PageEvent($loadType, $items)"
}

class PagingData<T : Any>(val events: Flow<PageEvent<T>>)

/** Loads one page through [load] for each hint. */
class PageFetcherSnapshot<Key : Any, Value : Any>(
    private val load: suspend (LoadType, GenerationalViewportHint) -> Unit,
) {
    suspend fun doLoad(loadType: LoadType, generationalHint: GenerationalViewportHint) = load(loadType, generationalHint)
}
