package app.network

import ads.AdBlock
import app.ui3.Scan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer of companies/getCatalogs (MetricsApi.requestMetricByKey), decoded as is: the
 * company's catalogue under "data".
 */
@Serializable
data class SitePage(
    val data: Catalog,
) {
    /** The catalogue pages, the ad block shown over them and the ad unit id of the banner. */
    @Serializable
    data class Catalog(
        val items: List<Scan>,
        @SerialName("ad_block")
        val adBlock: AdBlock? = null,
        @SerialName("block_id")
        val blockId: String? = null,
    )
}
