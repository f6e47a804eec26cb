/*
 * Starts loading for the one section at the given index. RecentItem, MyRubricsItem and TitledCard
 * each call loadSection on the object they hold, with an optional name and an ad placement. A
 * TitledActionItem loads nothing and emits a refresh event instead.
 */
package app.lansatec

import app.discount.MyRubricsItem
import app.discount.RecentItem
import app.discount.SectionBase
import app.discount.TitledActionItem
import app.discount.TitledCard
import ads2.AdPlacement
import app.ui3.CardsViewModel as UrlHandler

suspend fun CollectSectionFlow(
    items: List<SectionBase>,
    index: Int
) {
    // items[index] throws on an out-of-range index. Any other kind of section matches no branch
    // and does nothing.
    when (val item = items[index]) {
        is RecentItem -> item.recentSource.loadSection(null, AdPlacement.LAST_DISCOUNTS)

        is MyRubricsItem -> item.filterState.loadSection(item.name, AdPlacement.RUBRICS)

        is TitledCard -> item.icon.loadSection(item.subtitle, AdPlacement.RUBRICS)

        is TitledActionItem -> UrlHandler.refreshEvents.emit(Unit)
    }
}
