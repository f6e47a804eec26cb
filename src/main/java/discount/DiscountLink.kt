/*
 * Holds a link's text and url, with url exposed as a plain JVM field.
 */
package discount

import kotlinx.serialization.Serializable

@Serializable
data class DiscountLink(
    val text: String,
    @JvmField
    val url: String,
)
