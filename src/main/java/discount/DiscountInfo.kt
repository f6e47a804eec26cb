package discount

import kotlinx.serialization.Serializable

/**
 * Parameter order matches DiscountInfoSerializer indices 0-14, and only the last two may be
 * absent.
 */
@Serializable(DiscountInfoSerializer::class)
data class DiscountInfo(
    val id: String,
    val companyId: String,
    val companyName: String,
    val companyImage: String,
    val priceOld: Int,
    val priceNew: Int,
    val priceTitle: String?,
    val dayStart: Int,
    val dayFinish: Int,
    val text: String,
    val thumbnailUrl: String,
    val fullImageUrl: String?,
    val sort: String,
    val valuePriceString: String? = null,
    val similarMeta: SimilarMeta? = null,
)
