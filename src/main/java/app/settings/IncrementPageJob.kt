package app.settings

import androidx.compose.foundation.pager.PagerState

// coroutine: pager navigation - read current page and scroll to the next one
class IncrementPageJob(private val pager: PagerState) {
    suspend operator fun invoke() {
        // The target is currentPage plus one, read once when the job starts.
        pager.animateScrollToPage(pager.currentPage + 1)
    }
}
