package recompose

import androidx.compose.foundation.pager.PagerState

/**
 * Jumps without animation to the page right before the pager's current page.
 */
suspend fun scrollToPreviousPage(state: PagerState) {
    state.scrollToPage(state.currentPage - 1)
}
