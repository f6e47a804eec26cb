/*
 * Groups basket discounts under one name for display: the first item's company image, the
 * formatted sum of new prices, and up to three sections. Each section's callback deletes exactly
 * the items that section counts.
 */
package app.ui3

import app.adblock.db.BasketDiscount
import app.util.formatGrouped

class PurchaseGroupUi(
    val name: String,
    val items: List<BasketDiscount>,
) : FeedSectionAbstract() {


    /**
     * first() throws on an empty list, so a group needs at least one item.
     */
    val firstItemTitle = items.first().companyImage

    val totalAmount = items.sumOf { it.priceNew }.formatGrouped()

    /**
     * Sections are added checked first, then before-min-version, then all, and empty filters add
     * nothing. For example, 5 items with 2 checked and none old give two sections, with counts 2
     * and 5.
     */
    val sections = ArrayList<ListSection>().apply {
        items
            .filter { it.isChecked }
            .takeIf { it.isNotEmpty() }
            ?.let {
                ListSection(
                    "Купленные (${it.size})",
                    { deleteBasketDiscounts(it) }
                ).let(::add)
            }


        items
            .filter { it.isBeforeMinVersion() }
            .takeIf { it.isNotEmpty() }
            ?.let {
                ListSection(
                    "Завершенные (${it.size})",
                    { deleteBasketDiscounts(it) }
                ).let(::add)
            }

        ListSection(
            content = { deleteBasketDiscounts(items) },
            title = "Все (${items.size})"
        ).let(::add)
    }

}
