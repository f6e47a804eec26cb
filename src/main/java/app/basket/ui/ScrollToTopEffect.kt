/*
 * Suspends while the list animates back to its first item, index 0.
 */
package app.basket.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTopEffect(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
