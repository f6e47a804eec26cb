/*
 * Holds one AdLimitsSQ row; its fields follow the column order of the ad-limit SELECT in
 * SelectQuery.
 */
package app.basket

public data class AdLimitsSQ(
  val id: String,
  val ad_type: String,
  val ad_source_type: String?,
  val screen_name: String,
  val daily_limit: Int,
  val interval_limits: Int,
  val start_time: String?,
  val end_time: String?,
  val last_show: String?,
  val count_show: Int,
  val cooldown_minutes: Int?,
  val disable_duration_minutes: Int?
)
