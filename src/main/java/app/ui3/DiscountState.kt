/*
 * Screen state pairing a main discount with titled lists of untyped items.
 */
package app.ui3

import app.discount.DiscountUi

data class DiscountState(
    val mainDiscountUi: DiscountUi,
    val listItemsUi: List<TitledItemList<Any>>,
)
