/*
 * Shows a company's catalogue scans as full-screen pages, fed by the scan list of a ListViewModel
 * for that company. The pager's page count follows that list, and its current page drives the
 * navigation row, whose arrows scroll the pager through a coroutine scope tied to the composition.
 */
package recompose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui3.ListViewModel
import app.ui3.ScanListState
import image.RemoteImage
import kotlinx.coroutines.launch
import ui.AvmLayouts.rememberVm
import ui.UiTokens

/**
 * The scans screen of a company: its catalogue pages one at a time (swiping is off, the arrows
 * below turn the pages), "Закрыть" hands [CloseAction] to the dispatcher.
 * The ad banner over the pages ([bannerLookup] of the state's yaAdBannerId) is left to the ads
 * work and not drawn here.
 */
object ItemList {
    @Composable
    fun render(companyId: Int, bannerLookup: (String) -> Any, onAction: (Any?) -> Any?) {
        val (_, state) = rememberVm(companyId) { ListViewModel(companyId) }
        val scansState = state as ScanListState
        val colors = UiTokens.localColors.current
        val list = scansState.scansList
        // The pager re-reads this count, so it is 0 until the list arrives and then the list's
        // size: 5 scans give pages 0 to 4.
        val pagerState = rememberPagerState { list?.size ?: 0 }
        // Page scrolls are suspend calls, so the arrow taps launch them here; the scope is
        // cancelled when this screen leaves the composition.
        val scope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize().background(colors.background).statusBarsPadding().navigationBarsPadding()) {
            if (list != null) {
                // The bottom 40 dp stay clear for the close text and the arrows row, which are
                // drawn over the pager in the same Box.
                HorizontalPager(pagerState, Modifier.fillMaxSize().padding(bottom = 40.dp), userScrollEnabled = false) { page ->
                    RemoteImage(list[page].imageUrl, null, Modifier.fillMaxSize(), ContentScale.Fit)
                }
            }
            Box(Modifier.fillMaxWidth().align(Alignment.BottomStart)) {
                Text(
                    "Закрыть",
                    Modifier.align(Alignment.CenterStart).padding(start = 12.dp).clickable { onAction(CloseAction) },
                    color = colors.accent
                )
                // Back is enabled after the first page and forward before the last. The counter is
                // 1-based, so page index 2 of 5 passes 3 and 5. With no list the count is 0, so
                // both are off (0 < -1 is false) and the total is null.
                ScansPageNav(
                    pagerState.currentPage != 0,
                    pagerState.currentPage < pagerState.pageCount - 1,
                    pagerState.currentPage + 1,
                    list?.size,
                    { scope.launch { scrollToPreviousPage(pagerState) } },
                    { scope.launch { scrollToNextPage(pagerState) } }
                )
            }
        }
    }
}
