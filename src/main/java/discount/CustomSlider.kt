/*
 * Serializable slider that wraps an ordered list of discount list entries.
 */
package discount

import kotlinx.serialization.Serializable

@Serializable
data class CustomSlider(
    val items: List<DiscountListItem>
)
