/*
 * Serializable root that holds the discount list under the JSON key list_data.
 */
package discount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountData(
    @SerialName("list_data")
    val listData: DiscountListData
)
