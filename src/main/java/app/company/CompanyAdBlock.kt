/*
 * Describes one ad slot as a subtype of CompanyBlock. Its schedule fields are kept as raw strings.
 * The class-level serial name "ad" is the type tag kotlinx.serialization matches when CompanyBlock
 * is decoded polymorphically.
 */
package app.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ad")
data class CompanyAdBlock(
    val id: Int,
    @SerialName("interval_minutes")
    val intervalMinutes: Int,
    @SerialName("type_ad")
    val typeAd: String,
    val type: String,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("end_time")
    val endTime: String,
    @SerialName("daily_limit")
    val dailyLimit: Int,
    @SerialName("screen_name")
    val screen: String,
    @SerialName("list_position")
    val listPosition: Int,
    @SerialName("is_priority")
    val isPriority: Boolean,
    @SerialName("cooldown_minutes")
    val cooldownMinutes: Int,
    @SerialName("created_at")
    val createdAt: String?
) : CompanyBlock()
