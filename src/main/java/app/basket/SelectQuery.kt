/*
 * Wraps one of two single-row lookups. The constructor used fixes queryType, queries and the
 * looked-up string, and execute runs the matching SQL through the queries' values with that string
 * bound as its only parameter. LIMIT 1 caps the result at one row even when several rows share the
 * ad type or key.
 */
package app.basket

import data.query.RowMapping
import data.query.ValuesBuilder
import app.value.Value

public class SelectQuery : RowMapping {
  // 0 selects an ad limit by its type, 1 a key-value entry by its key.
  public val queryType: Int
  public val queries: ValuesBuilder
  public val value: String

  public constructor(
    queries: CacheQueries,
    ad_type: String,
    mapper: (Any?) -> Any?
  ) : super(mapper) {
    this.queryType = 0
    this.queries = queries
    this.value = ad_type
  }

  public constructor(
    queries: KeyValueQueries,
    k: String,
    mapper: (Any?) -> Any?
  ) : super(mapper) {
    this.queryType = 1
    this.queries = queries
    this.value = k
  }

  override fun execute(mapper: (Any?) -> Any?): Value<*> = when (queryType) {
    0 -> queries.values.queryWithArgs(-1274346413, "SELECT AdLimitsSQ.id, AdLimitsSQ.ad_type, AdLimitsSQ.ad_source_type, AdLimitsSQ.screen_name, AdLimitsSQ.daily_limit, AdLimitsSQ.interval_limits, AdLimitsSQ.start_time, AdLimitsSQ.end_time, AdLimitsSQ.last_show, AdLimitsSQ.count_show, AdLimitsSQ.cooldown_minutes, AdLimitsSQ.disable_duration_minutes FROM AdLimitsSQ WHERE ad_type = ?\nLIMIT 1", mapper, 1) {
      it.bindString(0, value)
    }
    else -> queries.values.queryWithArgs(-739646955, "SELECT KVSQ.k, KVSQ.v\nFROM KVSQ\nWHERE k = ?\nLIMIT 1", mapper, 1) {
      it.bindString(0, value)
    }
  }

  /**
   * The label names the source file and the query, for example AdLimit.sq:selectAdLimitsByAdType
   * for queryType 0.
   */
  override fun toString(): String = when (queryType) {
    0 -> "AdLimit.sq:selectAdLimitsByAdType"
    else -> "KV.sq:selectByKey"
  }
}
