/*
 * Lays out a scrollable row of section tabs above a horizontal pager that has one page per
 * section. Both use state that the caller owns and passes in. Each tab is a SectionTabItem built
 * per item. The selected index is only read here, never changed. Each page comes from
 * PagerPageContent, which receives the whole section list, its page number, the event callback and
 * the resource provider.
 */
package app.lansatec

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discount.SectionBase
import app.report.ResourceProvider
import app.lansatec.SectionEvent as MyActionEvent
import kotlinx.coroutines.CoroutineScope
import ui.ThemeColors

class SectionsPagerContent(
    private val listState: LazyListState,
    private val items: List<SectionBase>,
    private val selectedIndex: Int,
    private val type: ResourceProvider,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val colors: ThemeColors,
    private val onEvent: (MyActionEvent) -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Tabs are added in list order, so a tab's position in the row equals its section's index.
        // ScrollToSection relies on this when it scrolls listState to a section index.
        LazyRow(
            modifier = Modifier.padding(top = 12.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 6.dp),
            content = {
                items.forEachIndexed { index, section ->
                    item {
                        // with brings the SectionTabItem into scope, so its member extension
                        // invoke can be called on the item's receiver.
                        with(
                            SectionTabItem(
                                index = index,
                                selectedIndex = selectedIndex,
                                item = section,
                                type = type,
                                scope = scope,
                                pagerState = pagerState,
                                colors = colors,
                            )
                        ) {
                            // this@item is the LazyItemScope of the enclosing item block. It is
                            // the receiver that SectionTabItem's LazyItemScope.invoke needs.
                            this@item.invoke()
                        }
                    }
                }
            }
        )

        // Every page stays composed beyond the viewport
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = items.size,
            pageContent = {
                PagerPageContent(
                    items = items,
                    pageIndex = it,
                    onEvent = onEvent,
                    type = type
                )
            }
        )
    }
}
