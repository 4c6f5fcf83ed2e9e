package app.settings

import androidx.compose.foundation.pager.PagerState

// coroutine: pager navigation - read current page and scroll to the previous one
class DecrementPageJob(private val pager: PagerState) {
    suspend operator fun invoke() {
        // Computed from currentPage at call time; on page 0 it requests page -1.
        pager.animateScrollToPage(pager.currentPage - 1)
    }
}
