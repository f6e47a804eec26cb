/*
 * Fills a sixteen-placeholder statement from ad-limit settings, converting each Int to Long once
 * before binding.
 */
package app.basket

import data.cache.SqlExecutable

/**
 * Binds sixteen statement parameters; the first seven values are bound a second time at the end.
 */
class DiscountParams(
    val queries: CacheQueries,
    val dailyLimit: Int,
    val intervalLimits: Int,
    val cooldownMinutes: Int?,
    val disableDurationMinutes: Int?,
    val adType: String,
    val startTime: String?,
    val endTime: String?,
    val id: String,
    val screenName: String,
) : (SqlExecutable) -> Unit {

    override fun invoke(parameterCollection: SqlExecutable) {

        // Converting once lets both bindings of each limit share the same Long value.
        val dailyLimitValue = dailyLimit.toLong()
        val intervalLimitsValue = intervalLimits.toLong()

        // A missing cooldown or disable duration stays null, so it binds as null rather than 0.
        val cooldown = cooldownMinutes?.toLong()
        val disableDuration = disableDurationMinutes?.toLong()

        parameterCollection.apply {
            bindString(0, adType)
            bindLong(1, dailyLimitValue)
            bindLong(2, intervalLimitsValue)
            bindString(3, startTime)
            bindString(4, endTime)
            bindLong(5, cooldown)
            bindLong(6, disableDuration)
            // id and screenName are bound once, at 7 and 8, so the repeated values start at index
            // 9, and the statement's placeholder order must match this layout.
            bindString(7, id)
            bindString(8, screenName)

            bindString(9, adType)
            bindLong(10, dailyLimitValue)
            bindLong(11, intervalLimitsValue)
            bindString(12, startTime)
            bindString(13, endTime)
            bindLong(14, cooldown)
            bindLong(15, disableDuration)
        }
    }

}
