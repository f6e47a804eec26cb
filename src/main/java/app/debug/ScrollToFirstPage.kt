/*
 * Jumps the pager to page 0 at once, without animation.
 */
package app.debug

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage(state: PagerState) {
    state.scrollToPage(0)
}
