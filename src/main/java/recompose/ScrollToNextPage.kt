package recompose

import androidx.compose.foundation.pager.PagerState

/**
 * Jumps without animation to the page right after the pager's current page.
 */
suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
