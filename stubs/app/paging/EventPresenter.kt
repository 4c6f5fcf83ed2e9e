// Stand-in for androidx.paging's PagingDataPresenter: applies page events to the presented list.
package app.paging

import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PagingData
import kotlin.coroutines.CoroutineContext

/**
 * Keeps a flat item list, without the placeholders that PagingDataPresenter counts.
 */
class EventPresenter(val mainContext: CoroutineContext) {
    val items = mutableListOf<Any>()

    suspend fun presentEvent(event: PageEvent<*>, pagingData: PagingData<*>) {
        when (event.loadType) {
            LoadType.REFRESH -> { items.clear(); items.addAll(event.items) }
            LoadType.PREPEND -> items.addAll(0, event.items)
            LoadType.APPEND -> items.addAll(event.items)
        }
    }
}
