/*
 * Serializable banner with an image URL and a link URL, read from snake_case JSON keys.
 */
package discount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomBannerInfo(
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("link_url")
    val linkUrl: String
)
