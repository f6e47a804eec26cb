package app.ui3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a company's catalogue (companies/getCatalogs): its image and its kind, "cover" for
 * the first page and "page" for the others.
 */
@Serializable
data class Scan(
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("image_type")
    val imageType: String,
)
