/*
 * Applies combined basket flow values to a view model's state. For kind 0 it stores both lists and
 * the tab-filtered banner info, then rebuilds listItems from them. Any other kind sets a count
 * text and the search placeholder on the category state.
 */
package app.ui3

import common.filterForTab
import app.adblock.db.BasketDiscount
import app.adblock.db.BasketCustom as BasketCustomDb
import raldavia.model.RaldaviaBannersInfo
import kotlinx.coroutines.flow.update
import app.discount.AuthData
import app.discount.SearchTab

/**
 * kind 0 requires a RubricEditViewModel owner and RaldaviaBannersInfo third; any other kind requires
 * CategoryViewModel and AuthData. A mismatch throws ClassCastException.
 */
class StateUpdateJob(private val kind: Int, private val owner: Any) {

    /** [run] as the combine transform of CategoryViewModel's flows: customs, discounts, auth. */
    @Suppress("UNCHECKED_CAST")
    val transform: suspend (Any?, Any?, Any?) -> Any? =
        { customs, discounts, third -> run(discounts as List<BasketDiscount>, customs as List<BasketCustomDb>, third) }

    suspend fun run(first: List<BasketDiscount>, second: List<BasketCustomDb>, third: Any?) {
        when (kind) {
            0 -> {
                // Null banner info stays null; otherwise only the Basket tab part is kept.
                val tallaTo = third as RaldaviaBannersInfo?
                val raldaviaInfo = tallaTo?.let {
                    filterForTab(
                        it,
                        SearchTab.Basket
                    )
                }
                (owner as RubricEditViewModel).state.update {
                    // The first copy comes first so the rebuild reads adConfig from the updated
                    // value.
                    val newTry = it.copy(
                        allBasketDiscountsDb = first,
                        allBasketCustomsDb = second,
                        raldaviaAdInfo = raldaviaInfo
                    )
                    // The previous items come from owner.state.value at the time the lambda runs,
                    // not from it.listItems.
                    newTry.copy(
                        listItems = buildFeedItems(
                            first,
                            second,
                            raldaviaInfo,
                            newTry.adConfig,
                            owner.state.value.listItems
                        )
                    )
                }
            }

            else -> {
                // Example: 2 discounts and 1 custom give "3"; two empty lists give null.
                val account = third as AuthData?
                val listCount = first.size + second.size
                (owner as CategoryViewModel).state.update {
                    // The count text is passed by position to the state's first constructor
                    // parameter.
                    it.copy(
                        if (listCount > 0) listCount.toString() else null,
                        searchPlaceholderText = TitleHelpers.buildTitle(owner.company, account)
                    )
                }
            }
        }

    }
}
