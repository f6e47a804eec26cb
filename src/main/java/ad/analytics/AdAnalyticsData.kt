package ad.analytics

/**
 * Timings of one ad block, filled step by step (load start, render start and end, in epoch
 * milliseconds) and reported once the ad has rendered.
 */
data class AdAnalyticsData(
    val blockId: String? = null,
    val adType: AdKind? = null,
    val loadStartTime: Long? = null,
    val renderStartTime: Long? = null,
    val renderEndTime: Long? = null,
    val isCached: Boolean? = null,
)
