package similar

import app.discount.DiscountUi

/**
 * What the similar-discounts screen opens with: the discount the details screen shows ([item]) and
 * the similar lists shown under it ([items]).
 */
data class SimilarRequest(val item: DiscountUi, val items: List<*>)
