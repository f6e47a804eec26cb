package ad.block

import ads2.AdConfigModel
import app.ui3.Scan

/**
 * A company's catalogue (companies/getCatalogs): its pages, and the banner block shown over them
 * ([config] carries the block's time window, [blockId] the ad unit shown while it is open).
 */
data class AdBlock(
    val items: List<Scan>,
    val config: AdConfigModel?,
    val blockId: String?,
)
