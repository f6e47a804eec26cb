/*
 * Rebuilds the bridge view model's discounts list from new items, joining orders with their basket
 * discounts and flagging header rubrics found in the selection. A compare-and-set loop reads the
 * state, builds a new DiscountsState that keeps upIdx and showCompanies, and retries if another
 * writer changed the state first.
 */
package app.ui3

import app.adblock.db.BasketDiscount
import app.discount.DiscountUi
import app.discount.RubricListState
import app.discount.Rubric3Ui
import raldavia.model.RaldaviaBannersInfo

suspend fun BridgeViewModel.buildDiscountsState(
    items: List<UiAction>,
    discounts: List<BasketDiscount>,
    selectedRubricId: Int?,
    rubricSelection: RubricListState?,
    raldaviaBannersInfo: RaldaviaBannersInfo?
) {
    // Discounts are keyed by discountId and matched against order ids, so when an id is duplicated
    // the last discount wins.
    val companyIdsWithDiscounts = discounts
        .associate { it.discountId to it }

    var currentState: Any?
    do {
        currentState = state.value
        // State must hold a DiscountsState, or this cast throws.
        val currentCompanyState = currentState as DiscountsState
        val itemsWithDiscounts: MutableList<UiAction> = mutableListOf()
        items.forEach { item ->
            // with a rubric selected, ads and feed events are left out
            val needAddError = selectedRubricId != null
                    && (item is YaBannerItem || item is FeedEventWithRequest || item is FeedEventWithEntry)

            // An order with no matching discount passes null to withBasketDiscount. A header gets
            // isMy true only if the selection lists its rubric id, and false when the selection is
            // null.
            val addItem = when (item) {
                is FeedEventWithOrder -> FeedEventWithOrder(
                    DiscountUi.withBasketDiscount(item.order,
                        companyIdsWithDiscounts[item.order.id]
                    )
                )

                is HeaderItem -> HeaderItem(
                    item.title,
                    item.rubric3Ui?.let {
                        Rubric3Ui(
                            it.id,
                            it.name,
                            it.sort,
                            it.rubric2Id,
                            it.rubric2Name,
                            it.rubric2Sort,
                            it.rubric1Sort,
                            isMy = rubricSelection?.list?.any { r -> r.id == it.id } == true
                        )
                    }
                )

                else -> item
            }
            // Items flagged above are dropped, and every other item keeps its original order,
            // whether it was rebuilt or not.
            if (!needAddError) itemsWithDiscounts.add(addItem)
        }
        val newState = DiscountsState(
            upIdx = currentCompanyState.upIdx,
            discountsListItems = itemsWithDiscounts,
            showCompanies = currentCompanyState.showCompanies
        )
    } while (!state.compareAndSet(currentState, newState))

}
