/*
 * Models the preview of one discount under snake_case keys, with prices and start and finish days
 * as Int. Only valuePriceString and similarMeta have defaults and may be absent; priceTitle and
 * fullImageUrl accept null, but their keys are required.
 */
package discount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountInfo(
    val id: String,
    @SerialName("company_id")
    val companyId: String,
    @SerialName("company_name")
    val companyName: String,
    @SerialName("company_image")
    val companyImage: String,
    @SerialName("price_old")
    val priceOld: Int,
    @SerialName("price_new")
    val priceNew: Int,
    @SerialName("price_title")
    val priceTitle: String?,
    @SerialName("day_start")
    val dayStart: Int,
    @SerialName("day_finish")
    val dayFinish: Int,
    val text: String,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String,
    @SerialName("full_image_url")
    val fullImageUrl: String?,
    val sort: String,
    @SerialName("value_price_string")
    val valuePriceString: String? = null,
    @SerialName("similar_meta")
    val similarMeta: SimilarMeta? = null,
)
