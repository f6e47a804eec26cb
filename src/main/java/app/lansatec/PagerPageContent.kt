package app.lansatec

import androidx.compose.runtime.Composable
import app.discount.SectionBase
import app.discount.SectionContent
import app.report.ResourceProvider

/**
 * Page [pageIndex] of the sections pager: the content of that section.
 */
@Composable
fun PagerPageContent(
    items: List<SectionBase>,
    pageIndex: Int,
    onEvent: (SectionEvent) -> Unit,
    type: ResourceProvider,
) {
    SectionContent(items[pageIndex], onEvent, type)
}
