/*
 * Animates a pager back to page 0 and suspends until the scroll ends.
 */
package app.lansatec

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollPagerToStart(
    pagerState: PagerState
) {
    pagerState.animateScrollToPage(0)
}
