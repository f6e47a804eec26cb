/*
 * Serializable pair of discount lists, split into my and others groups.
 */
package discount

import kotlinx.serialization.Serializable

@Serializable
data class SimilarDiscounts(
    val my: List<DiscountItemInfo>,
    val others: List<DiscountItemInfo>
)
