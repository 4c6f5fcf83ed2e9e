// Stand-in for the UI toolkit's PagerState: the current page (observable), moved at once and clamped to 0..pageCount-1.
package androidx.compose.foundation.pager

import androidx.compose.runtime.SnapshotMutableStateImpl

abstract class PagerState(initialPage: Int = 0) {
    private val page = SnapshotMutableStateImpl(initialPage)

    abstract val pageCount: Int

    val currentPage: Int
        get() = page.value

    suspend fun animateScrollToPage(page: Int) {
        this.page.value = page.coerceIn(0, maxOf(pageCount - 1, 0))
    }
}
