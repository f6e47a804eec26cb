/*
 * Holds one ad's settings as an immutable value; every field except id, type, isPriority and
 * position may be null, and only cooldownMinutes has a default.
 */
package ads2

import app.ads2.AdSource
import app.ads2.AdType

data class AdConfigModel(
    val id: String,
    val adSource: AdSource?,
    @JvmField
    val type: AdType,
    val isPriority: Boolean,
    @JvmField
    val position: Int,
    val startTime: String?,
    val endTime: String?,
    val intervalMinutes: Int?,
    val dailyLimit: Int?,
    val screen: AdPlacement?,
    @JvmField
    val createdAt: String?,
    val cooldownMinutes: Int? = null,
    val disableDurationMinutes: Int? // может быть null
)
