/*
 * Feed row for one discount; its section name embeds the discount id.
 */
package app.ui3

import app.discount.DiscountUi

data class DiscountItemUi(
    val discountPreviewUi: DiscountUi,
    val withTopDivider: Boolean,
) : FeedSectionNamed("DiscountItemUi ${discountPreviewUi.id}")
