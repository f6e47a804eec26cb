/*
 * Serializable list entry with a _type tag and optional data, which is null when the JSON omits
 * it.
 */
package discount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountListItem(
    @SerialName("_type")
    val type: String,
    val data: DiscountItemInfo? = null
)
