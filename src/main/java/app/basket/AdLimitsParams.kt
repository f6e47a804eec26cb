/*
 * Writes every column of one ad-limit row into a prepared statement. Invoking the object binds
 * parameters 0 through 11 in the same order as the fields of AdLimitsSQ, so the statement's
 * placeholders must follow that column order. The queries field is held but not bound.
 */
package app.basket

import data.cache.SqlExecutable

public class AdLimitsParams(
  val id: String,
  val adType: String,
  val adSourceType: String?,
  val screenName: String,
  val queries: CacheQueries,
  val dailyLimit: Int,
  val intervalLimits: Int,
  val startTime: String?,
  val endTime: String?,
  val lastShow: String?,
  val countShow: Int,
  val cooldownMinutes: Int?,
  val disableDurationMinutes: Int?
) : (SqlExecutable) -> Unit {
  override fun invoke(execute: SqlExecutable) {
    execute.bindString(0, this@AdLimitsParams.id)
    execute.bindString(1, this@AdLimitsParams.adType)
    execute.bindString(2, this@AdLimitsParams.adSourceType)
    execute.bindString(3, this@AdLimitsParams.screenName)
    // The limit columns are encoded through the database's int adapter.
    // Int values are widened to Long because integer parameters are bound as Long.
    execute.bindLong(4, this@AdLimitsParams.dailyLimit.toLong())
    execute.bindLong(5, this@AdLimitsParams.intervalLimits.toLong())
    execute.bindString(6, this@AdLimitsParams.startTime)
    execute.bindString(7, this@AdLimitsParams.endTime)
    execute.bindString(8, this@AdLimitsParams.lastShow)
    execute.bindLong(9, this@AdLimitsParams.countShow.toLong())
    // The safe call keeps a missing cooldown as a null parameter instead of 0; for example,
    // cooldownMinutes 15 binds 15L and null binds null.
    execute.bindLong(10, this@AdLimitsParams.cooldownMinutes?.toLong())
    execute.bindLong(11, this@AdLimitsParams.disableDurationMinutes?.toLong())
  }
}
