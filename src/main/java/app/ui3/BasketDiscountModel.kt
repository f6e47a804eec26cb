/*
 * Wraps one stored basket discount row as a feed section and maps its columns once, at
 * construction, into a DiscountUi, with the period and price data split into their own UI objects.
 */
package app.ui3

import app.adblock.db.BasketDiscount
import app.discount.DiscountPeriodUi
import app.discount.DiscountPriceUi
import app.discount.DiscountUi

class BasketDiscountModel(
    val basketDiscountDb: BasketDiscount,
    val enabled: Boolean?
) : FeedSectionAbstract() {

    /**
     * True only for amounts above one: amount 2 gives true, while 1 or 0 gives false.
     */
    val isMultiple: Boolean = basketDiscountDb.amount > 1

    /**
     * Has no full image or similar-items data, and the row itself is kept on it.
     */
    val uiModel = DiscountUi(
        id = basketDiscountDb.discountId,
        productName = basketDiscountDb.text,
        thumbnailUrl = basketDiscountDb.thumbnail,
        fullImageUrl = null,
        companyId = basketDiscountDb.companyId,
        companyName = basketDiscountDb.companyName,
        companyImage = basketDiscountDb.companyImage,
        sort = basketDiscountDb.sort,
        periodUi = DiscountPeriodUi(
            basketDiscountDb.dayStart,
            basketDiscountDb.dayFinish,
        ),
        priceUi = DiscountPriceUi(
            newPrice = basketDiscountDb.priceNew,
            oldPrice = basketDiscountDb.priceOld,
            title = basketDiscountDb.priceTitle,
            valuePriceString = basketDiscountDb.valuePriceString,
        ),
        similarMetaUi = null,
        basketDiscountDb = basketDiscountDb
    )
}
