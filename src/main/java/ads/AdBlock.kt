/*
 * Holds one ad placement rule decoded by kotlinx.serialization, which maps the snake_case keys of
 * its input onto Kotlin properties through @SerialName.
 */
package ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs every field without a default (id, type_ad, type, list_position, is_priority,
 * cooldown_minutes); a missing nullable field decodes to null.
 */
@Serializable
data class AdBlock(
    val id: String,
    @SerialName("interval_minutes")
    val intervalMinutes: Int? = null,
    @SerialName("type_ad")
    val typeAd: String,
    val type: String,
    @SerialName("start_time")
    val startTime: String? = null,
    @SerialName("end_time")
    val endTime: String? = null,
    @SerialName("daily_limit")
    val dailyLimit: Int? = null,
    @SerialName("screen_name")
    val screen: String? = null,
    @SerialName("list_position")
    val listPosition: Int,
    @SerialName("disable_duration_minutes")
    val disableDurationMinutes: Int? = null,
    @SerialName("is_priority")
    val isPriority: Boolean,
    @SerialName("cooldown_minutes")
    val cooldownMinutes: Int,
    @SerialName("created_at")
    val createdAt: String? = null
)
