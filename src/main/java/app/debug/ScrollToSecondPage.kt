/*
 * Jumps the pager to page 1, the flags page, without animation.
 */
package app.debug

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToSecondPage(state: PagerState) {
    state.scrollToPage(1)
}
