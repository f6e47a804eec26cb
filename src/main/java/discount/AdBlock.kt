/*
 * Holds one ad block record. The SerialName annotations map the snake_case keys, including
 * interva_minutes and screen_name, onto the Kotlin properties, and the nullable properties also
 * accept null on the wire.
 */
package discount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdBlock(
    val id: String,
    @SerialName("interva_minutes")
    val intervalMinutes: Int?,
    @SerialName("type_ad")
    val typeAd: String,
    val type: String,
    @SerialName("start_time")
    val startTime: String?,
    @SerialName("end_time")
    val endTime: String?,
    @SerialName("daily_limit")
    val dailyLimit: Int?,
    @SerialName("screen_name")
    val screen: String?,
    @SerialName("list_position")
    val listPosition: Int,
    @SerialName("is_priority")
    val isPriority: Boolean,
    @SerialName("cooldown_minutes")
    val cooldownMinutes: Int,
    @SerialName("created_at")
    val createdAt: String?,
)
