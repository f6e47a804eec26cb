/*
 * SectionEvent for a discount item click, holding the clicked DiscountUi.
 */
package app.lansatec

import app.discount.DiscountUi

data class DiscountItemClick(
    @JvmField
    val discountUi: DiscountUi
) : SectionEvent
