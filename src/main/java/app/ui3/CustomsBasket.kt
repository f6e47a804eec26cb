/*
 * Wraps the custom basket rows and derives, once at construction, the title, whether any rows
 * exist, a three-way checked state and the delete sections.
 */
package app.ui3

import app.adblock.db.BasketCustom

class CustomsBasket(
    val allBasketCustomsDb: List<BasketCustom>,
) : FeedSectionAbstract() {

    val title = "Мой список"

    val hasAny = allBasketCustomsDb.isNotEmpty()

    /**
     * The result is true when every row is checked, null when only some are, and false when none
     * are or the list is empty. For example, 2 of 3 checked gives null.
     */
    val allChecked: Boolean? =
        if (allBasketCustomsDb.isEmpty()) {
            false
        } else if (allBasketCustomsDb.all { it.isChecked }) {
            true
        } else if (allBasketCustomsDb.any { it.isChecked }) {
            null
        } else {
            false
        }

    /**
     * The bought section is added only when a row is checked and comes first. Each section deletes
     * just its own rows.
     */
    val sections: ArrayList<ListSection> = ArrayList<ListSection>().apply {
        val bought = allBasketCustomsDb.filter { it.isChecked}
        if (bought.isNotEmpty()) {
            add(ListSection("Купленные (${bought.size})", { deleteBasketCustoms(bought) }))
        }
        add(ListSection("Все (${allBasketCustomsDb.size})", { deleteBasketCustoms(allBasketCustomsDb) }))
    }
}
