package app.discount

import app.adblock.db.BasketDiscount
import discount.DiscountInfo

/**
 * A discount of the server list as the feed shows it; its basket entry, if any, is looked up by id.
 */
fun DiscountInfo.toDiscountUi(basketDiscountsDbMap: Map<*, *>): DiscountUi =
    DiscountUi(
        id = id.toInt(),
        productName = text,
        thumbnailUrl = thumbnailUrl,
        fullImageUrl = fullImageUrl,
        companyId = companyId.toInt(),
        companyName = companyName,
        companyImage = companyImage,
        sort = sort,
        periodUi = DiscountPeriodUi(dayStart, dayFinish),
        priceUi = DiscountPriceUi(
            newPrice = priceNew,
            oldPrice = priceOld,
            title = priceTitle,
            valuePriceString = valuePriceString,
        ),
        similarMetaUi = similarMeta?.let { SimilarMetaUi(it.total, it.my) },
        basketDiscountDb = basketDiscountsDbMap[id.toInt()] as BasketDiscount?,
    )
