/*
 * Suspends while the list animates to the item whose index is the target's priority.
 */
package app.basket.ui

import androidx.compose.foundation.lazy.LazyListState
import app.ui3.ImageInfo

suspend fun ScrollToItemEffect(
    listState: LazyListState,
    target: ImageInfo
) {
    val uiBasketState = target
    listState.animateScrollToItem(uiBasketState.priority)
}
