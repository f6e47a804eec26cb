/*
 * Animates a pager to the given page and suspends until the scroll ends.
 */
package app.lansatec

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollPagerToPage(
    pagerState: PagerState,
    index: Int
) {
    pagerState.animateScrollToPage(index)
}
