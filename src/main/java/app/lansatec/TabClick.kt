package app.lansatec

import androidx.compose.foundation.pager.PagerState
import app.discount.SectionBase
import app.report.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on the tab of section [index]: the pager scrolls to that section's page; the pager's
 * settled-page collector then scrolls the tab row and runs the section's action.
 */
fun TabClick(
    type: ResourceProvider,
    item: SectionBase,
    scope: CoroutineScope,
    pagerState: PagerState,
    index: Int,
) {
    scope.launch { ScrollPagerToPage(pagerState, index) }
}
