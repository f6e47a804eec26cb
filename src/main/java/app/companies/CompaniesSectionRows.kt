package app.companies

import app.discount.CompanyUi2
import app.ui3.FeedItem
import app.ui3.ItemLabel
import app.ui3.KeyedItems
import app.ui3.ListItem

/*
 * The companies section's list builder (ResponseStage kind 4) names the rows of
 * CardsViewModel's MainState.listItems by these names; they are the rows ItemRenderer draws.
 */

/** The view model of the companies section (CompaniesSectionShared creates it). */
typealias CompaniesSectionVm = app.ui3.CardsViewModel

/** A cell of a two-cell row: a card, the add-card cell or an empty cell. */
typealias ChunkCell = FeedItem

/** A section title ("Мои магазины", "Бонусные карты", …). */
typealias SectionTitle = app.ui3.NamedEvent

/** The account's custom banner at the top of the list. */
typealias HeaderInfoItem = app.ui3.ItemEvent

/** The account's custom slider at the top of the list. */
typealias PromoItem = app.ui3.ErrorEvent

/** The ad-disable offer row. */
typealias TopBarItem = app.ui3.FeedSectionEmpty

/** The notification request row, shown while notifications are off. */
typealias AccountNoticeItem = app.ui3.EmptyEvent2

/** The tracking prompt row. */
typealias PushPromptItem = app.ui3.EmptyEvent

/** A row of companies. */
typealias SingleRowItem = KeyedItems

/** Takes five combined values (ResponseStage kind 7). */
typealias StateCombiner = suspend (Any?, Any?, Any?, Any?, Any?) -> Any?

/** A loaded native ad put in the place of an ad slot. */
class NativeAdItem(val nativeAd: Any) : ListItem()

/** Lays companies out two per row: rows [key]_0, [key]_1, …; an odd last row ends with an empty cell. */
object CompanyChunker {
    fun chunk(key: String, companies: List<CompanyUi2>, extras: List<Any?>?): List<ListItem> =
        companies.chunked(2).mapIndexed { index, pair ->
            val cells = ArrayList<FeedItem?>()
            pair.forEach { cells.add(ItemLabel(it, null)) }
            // ItemRenderer leaves a null cell empty.
            if (cells.size != 2) cells.add(null)
            @Suppress("UNCHECKED_CAST")
            KeyedItems("${key}_$index", cells as ArrayList<FeedItem>)
        }
}
