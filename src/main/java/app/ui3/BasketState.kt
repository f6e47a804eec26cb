/*
 * Holds the basket screen state: database discounts and customs, ad info, ad config and the mixed
 * feed list. From listItems it derives a price summary, group rows and two delete sections. A data
 * class copy() runs the constructor again, so these derived values are recomputed from the new
 * listItems.
 */
package app.ui3

import app.adblock.db.BasketDiscount
import raldavia.model.RaldaviaBannersInfo
import app.util.formatGrouped
import app.adblock.db.BasketCustom
import ads2.AdConfigModel

data class BasketState(
    val allBasketDiscountsDb: List<BasketDiscount>,
    val allBasketCustomsDb: List<BasketCustom>,
    val raldaviaAdInfo: RaldaviaBannersInfo?,
    val adConfig: List<AdConfigModel>,
    val listItems: List<FeedSectionAbstract>
) {
    /**
     * Only BasketDiscountModel items count, each adding priceNew * amount, so price 100 with
     * amount 3 adds 300. An empty list sums to 0 before formatting, so the value is never null.
     */
    val summary: String? = run {
        listItems.sumOf {
            if (it is BasketDiscountModel) it.basketDiscountDb.priceNew * it.basketDiscountDb.amount else 0
        }.let { "${it.formatGrouped()} р." }
    }

    /**
     * The index is the position in the full listItems, not among groups only, so a group at
     * position 4 gets index 4.
     */
    val discountRows = listItems.mapIndexedNotNull { index, item ->
        if (item is PurchaseGroupUi) {
            ImageInfo(item.firstItemTitle, index, item.name)
        } else {
            null
        }
    }

    /**
     * Both lambdas capture the lists found at construction, not the database lists.
     */
    val sections: List<ListSection> = run {
        val discounts = listItems.mapNotNull {
            if (it is BasketDiscountModel) it.basketDiscountDb else null
        }

        val customs = listItems.mapNotNull {
            if (it is BasketPayload) it.basketCustom else null
        }

        buildList {
            add(
                ListSection(
                    title = "Кроме \"Мой список\" (${discounts.size})",
                    content = { deleteBasketDiscounts(discounts) }
                )
            )

            // Deletes both kinds, so its count adds customs to discounts: 2 discounts and 1 custom
            // show 3.
            add(
                ListSection(
                    title = "Все (${discounts.size + customs.size})",
                    content = { deleteBasketDiscounts(discounts); deleteBasketCustoms(customs) }
                )
            )
        }
    }

    override fun toString(): String =
        "State(allBasketDiscountsDb=$allBasketDiscountsDb, allBasketCustomsDb=$allBasketCustomsDb, raldaviaAdInfo=$raldaviaAdInfo, adConfig=$adConfig, listItems=$listItems)"
}
