package app.lansatec

import app.discount.MyRubricsItem
import app.discount.RecentItem
import app.discount.SectionBase
import app.discount.TitledActionItem
import app.discount.TitledCard
import app.ui3.UrlHandler

suspend fun CollectSectionFlow(
    items: List<SectionBase>,
    index: Int
) {
    // Items not of these types start no load; an index outside items throws.
    when (val item = items[index]) {
        is RecentItem -> item.recentSource.load()

        is MyRubricsItem -> item.filterState.load()

        is TitledCard -> item.icon.load()

        is TitledActionItem -> UrlHandler.updates.emit(Unit)
    }
}
