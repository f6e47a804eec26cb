package app.adblock.db

import app.basket.BasketDiscountRow

/**
 * A stored BasketDiscountSQ row as the app uses it, with is_checked as a flag.
 */
internal fun BasketDiscountRow.toBasketDiscount(): BasketDiscount = BasketDiscount(
    discountId, companyId, companyName, companyImage, time, priceOld, priceNew, priceTitle,
    dayStart, dayFinish, amount, isChecked > 0, text, thumbnail, sort, valuePriceString,
)
