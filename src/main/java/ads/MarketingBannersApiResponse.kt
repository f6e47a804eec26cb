/*
 * Top-level JSON response carrying a periodicity value and the list of banners.
 */
package ads

import kotlinx.serialization.Serializable

@Serializable
data class MarketingBannersApiResponse(
    val periodicity: Int,
    val banners: List<BannerData>
)
