/*
 * Hosts the tabbed section pager. It keeps the selected index, the tab-row list state and the
 * pager state, and links them. When the pager settles on a new page, the selected index follows
 * and the tab row scrolls to that tab. One loader per section is built once and remembered. The
 * first effect loads up to the selected section. A second effect loads up to five sections on each
 * side whenever the selection changes. Back steps the pager one page earlier until the first page
 * is reached.
 */
package app.lansatec

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.discount.SectionBase
import app.report.ResourceProvider
import app.lansatec.SectionEvent as MyActionEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ui.AvmLayouts.AvmTheme
import ui.UiTokens.localColors as LocalThemeColors
import ui.AvmLayouts.VStack

@Composable
fun SectionsShared(type: ResourceProvider, items: List<SectionBase>, onEvent: (MyActionEvent) -> Unit) {
    // With no sections nothing is drawn. This also keeps items[selectedIndex] in the first effect
    // from failing on an empty list.
    if (items.isEmpty()) return

    AvmTheme {
        val colors = LocalThemeColors.current
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        var selectedIndex by remember { mutableIntStateOf(0) }
        val density = LocalDensity.current.density
        val pagerState = rememberPagerState { items.size }

        // One loader per section, indexed like items
        val snapshot: List<suspend () -> Unit> = remember {
            // Remembered without a key, so the loaders keep the items list from the first
            // composition even if a later call passes a new one.
            items.indices.map { index -> suspend { CollectSectionFlow(items, index) } }
        }

        LaunchedEffect(Unit) {
            // The first page is shown without the pager settling on it: its section's action runs
            // here, as the settling runs it for the others (b.kt kind 7 runs it for page 0 too).
            items[selectedIndex].action()
            // selectedIndex is still 0 when this runs, so the loop runs once and loads only
            // section 0.
            for (index in 0..selectedIndex) {
                snapshot[index].invoke()
            }
        }
        // Preload the sections around the selected one
        LaunchedEffect(selectedIndex) {
            // Example: with selectedIndex 2 and 10 sections, this tries -3 to 7, skips the
            // negatives and 2 itself, and loads 0, 1 and 3 through 7. Loaders run one after
            // another. A new selection cancels this run and restarts around the new index.
            for (index in -5..5) {
                if (index == 0) continue
                val adjacent = selectedIndex + index
                if (adjacent !in snapshot.indices) continue
                snapshot[adjacent]()
            }
        }
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.settledPage }
                .distinctUntilChanged()
                .collect {
                    // Settles that match the current selection are skipped, such as the first
                    // settle on page 0, so section 0's action is not run again.
                    if (selectedIndex == it) return@collect
                    selectedIndex = it
                    // The offset is 4 dp in pixels, for example 8 px at density 2.0.
                    ScrollToSection(items, it, listState, 4f * density)
                }

        }
        // On the first page Back goes to the next handler; on any later page it goes to the
        // previous page.
        BackHandler(enabled = pagerState.currentPage > 0) {
            // The back callback is not a suspend context, so the scroll is launched in the
            // remembered composition scope.
            scope.launch { ScrollPagerToPage(pagerState, pagerState.currentPage - 1) }
        }
        VStack(
            modifier = Modifier
                .background(colors.background, RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth()
        ) {
            with(
                SectionsPagerContent(
                    listState,
                    items,
                    selectedIndex,
                    type,
                    scope,
                    pagerState,
                    colors,
                    onEvent
                )
            ) {
                // this@VStack is the column scope that SectionsPagerContent's ColumnScope.invoke
                // extension runs on.
                this@VStack.invoke()
            }
        }
    }
}
