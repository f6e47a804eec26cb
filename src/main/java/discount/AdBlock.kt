package discount

import kotlinx.serialization.Serializable

/**
 * Wire keys differ from property names; for example, screen is read from screen_name.
 */
@Serializable(with = AdBlockSerializer::class)
data class AdBlock(
    val id: String,
    val intervalMinutes: Int?,
    val typeAd: String,
    val type: String,
    val startTime: String?,
    val endTime: String?,
    val dailyLimit: Int?,
    val screen: String?,
    val listPosition: Int,
    val isPriority: Boolean,
    val cooldownMinutes: Int,
    val createdAt: String?,
)
