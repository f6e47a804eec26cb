/*
 * Draws one section's title as a pill-shaped tab inside a lazy row. The tab uses accent colors
 * when its index equals the selected index. A click passes the tab's resource provider, section,
 * scope, pager state and index to TabClick. The class keeps no state of its own, so the caller
 * builds it anew and calls invoke on an item scope.
 */
package app.lansatec

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.discount.SectionBase
import app.report.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import ui.ThemeColors
import ui.UiTokens

class SectionTabItem(
    private val index: Int,
    private val selectedIndex: Int,
    private val item: SectionBase,
    private val type: ResourceProvider,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val colors: ThemeColors,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Selection comes only from the index passed in, not from the pager, so the highlight
        // changes when the caller's selected index does.
        val selected = index == selectedIndex
        val title = item.title
        // Modifier order matters here. The outer padding spaces tabs apart outside the pill. The
        // clip shapes both the click area and the background. The inner padding sits inside the
        // pill around the text.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .clip(UiTokens.pillShape)
                .clickable { TabClick(type, item, scope, pagerState, index) }
                .background(
                    if (selected) colors.accent else colors.background
                )
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = if (selected) colors.buttonText else colors.primaryText,
            fontWeight = FontWeight.Medium,
        )
    }
}
