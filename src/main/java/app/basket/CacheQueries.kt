/*
 * Builds the queries for several cached tables, and queryType, set once at construction, decides
 * which table queryAsc and queryAll read. Each select comes back as a DriverQuery that carries an
 * identifier, the table it reads, the SQL and a row reader. The ad-limit lookups are wrapped in
 * AdLimitQuery or SelectQuery objects. insertBasketCustom runs its statement at once and then
 * registers BasketCustomSQ under the same identifier.
 */
package app.basket

import data.cache.DatabaseCache
import data.query.DriverQuery
import data.query.ValuesBuilder

public class CacheQueries(
  values: DatabaseCache,
  public val database: Any,
  queryType: Int
) : ValuesBuilder(values) {
  // Picks the table that the queries of this instance work on.
  public val queryType: Int

  init {
    this.queryType = queryType
  }

  /**
   * Only queryType 2 reads BasketCustomSQ, ordered by sort and then by time to break ties; every
   * other value, 0 included, reads BasketDiscountSQ by time alone.
   */
  public fun queryAsc(): DriverQuery {
    when (this.queryType) {
      2 -> {
        return DriverQuery(1086183090, arrayOf("BasketCustomSQ"), this.values, "BasketCustom.sq", "selectAsc", "SELECT BasketCustomSQ.id, BasketCustomSQ.time, BasketCustomSQ.sort, BasketCustomSQ.is_checked, BasketCustomSQ.text\nFROM BasketCustomSQ\nORDER BY sort ASC, time ASC", BasketCustomReader)
      }
      else -> {
        return DriverQuery(2073978850, arrayOf("BasketDiscountSQ"), this.values, "BasketDiscount.sq", "selectAsc", "SELECT BasketDiscountSQ.discount_id, BasketDiscountSQ.company_id, BasketDiscountSQ.company_name, BasketDiscountSQ.company_image, BasketDiscountSQ.time, BasketDiscountSQ.price_old, BasketDiscountSQ.price_new, BasketDiscountSQ.price_title, BasketDiscountSQ.day_start, BasketDiscountSQ.day_finish, BasketDiscountSQ.amount, BasketDiscountSQ.is_checked, BasketDiscountSQ.text, BasketDiscountSQ.thumbnail, BasketDiscountSQ.sort, BasketDiscountSQ.value_price_string\nFROM BasketDiscountSQ\nORDER BY time ASC", BasketDiscountReader)
      }
    }
  }

  /**
   * Value 0 reads AdDisableSq and 4 reads CompanyViewSq; any other value, such as 2, falls through
   * to SearchHistorySq.
   */
  public fun queryAll(): DriverQuery {
    when (this.queryType) {
      0 -> {
        return DriverQuery(-1266423568, arrayOf("AdDisableSq"), this.values, "AdDisable.sq", "selectAll", "SELECT AdDisableSq.time, AdDisableSq.period\nFROM AdDisableSq", AdDisableReader)
      }
      4 -> {
        return DriverQuery(-671440621, arrayOf("CompanyViewSq"), this.values, "CompanyView.sq", "selectAll", "SELECT CompanyViewSq.company_id, CompanyViewSq.time\nFROM CompanyViewSq", CompanyViewReader)
      }
      else -> {
        return DriverQuery(-1712229175, arrayOf("SearchHistorySq"), this.values, "SearchHistory.sq", "selectAll", "SELECT SearchHistorySq.text, SearchHistorySq.time\nFROM SearchHistorySq", SearchHistoryReader)
      }
    }
  }

  // AdLimitsSQ: a row for an ad type on a screen, or for an ad type alone.
  public fun exists(ad_type: String, screen_name: String): AdLimitQuery = AdLimitQuery(this, ad_type, screen_name, ExistsReader, 0)

  /**
   * Takes the same arguments as exists, but rows go through AdLimitsReader with 1 as the last
   * argument instead of ExistsReader with 0.
   */
  public fun selectByTypeAndScreen(ad_type: String, screen_name: String): AdLimitQuery = AdLimitQuery(this, ad_type, screen_name, AdLimitsReader, 1)

  public fun selectByType(ad_type: String): SelectQuery = SelectQuery(this, ad_type, AdLimitsReader)

  public fun insertBasketCustom(
    time: Int,
    sort: Int,
    is_checked: Int,
    text: String
  ): Unit {
    // The three Int arguments are widened to Long and bound with the text to placeholders 0 to 3
    // in column order.
    values.query(-1993933572, "INSERT INTO BasketCustomSQ\n( time,  sort,  is_checked,  text)\nVALUES\n(?, ?, ?, ?)") {
      it.bindLong(0, time.toLong()); it.bindLong(1, sort.toLong()); it.bindLong(2, is_checked.toLong()); it.bindString(3, text)
    }
    registerTransaction(-1993933572) { it("BasketCustomSQ") }
  }
}
