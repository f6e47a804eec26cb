/*
 * Holds one marketing banner decoded from JSON, with its colors, text, target screens and partner.
 */
package ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent url decodes as null and absent screens as an empty list.
 */
@Serializable
data class BannerData(
    val id: String,
    val image: String,
    val url: String? = null,
    val prioritization: Int,
    @SerialName("background")
    val backgroundColor: String,
    val title: String,
    val description: String,
    @SerialName("colorText")
    val textColor: String,
    val erid: String,
    val screens: List<String> = emptyList(),
    val partner: PartnerData
)
