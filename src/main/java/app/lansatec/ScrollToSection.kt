/*
 * Runs a section's action, then animates the list to that section's item, shifted by scrollOffset
 * pixels.
 */
package app.lansatec

import androidx.compose.foundation.lazy.LazyListState
import app.discount.SectionBase

suspend fun ScrollToSection(
    items: List<SectionBase>,
    index: Int,
    listState: LazyListState,
    scrollOffset: Float
) {
    items[index].action()
    listState.animateScrollToItem(index, scrollOffset.toInt())
}
