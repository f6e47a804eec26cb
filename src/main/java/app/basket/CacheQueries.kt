package app.basket

import app.dispatch2.ActionDispatcher2
import data.cache.DatabaseCache
import data.factory.Query
import data.query.DriverQuery
import data.query.ValuesBuilder
import mapping.CursorMapper
import rows.BasketCustomMapper

/**
 * One class serves several tables. queryType picks the table that queryAsc and queryAll read.
 */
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
   * Type 2 reads custom basket items ordered by sort, with time breaking ties between equal sorts.
   * Every other type reads basket discounts ordered by time only.
   */
  public fun queryAsc(): DriverQuery {
    when (this.queryType) {
      2 -> {
        val mapper = BasketCustomMapper(1)
        return Query(1086183090, arrayOf("BasketCustomSQ"), this.values, "BasketCustom.sq", "selectAsc", "SELECT BasketCustomSQ.id, BasketCustomSQ.time, BasketCustomSQ.sort, BasketCustomSQ.is_checked, BasketCustomSQ.text\nFROM BasketCustomSQ\nORDER BY sort ASC, time ASC", CursorMapper(25, mapper, this))
      }
      else -> {
        val mapper = BasketDiscountMapper(1)
        return Query(2073978850, arrayOf("BasketDiscountSQ"), this.values, "BasketDiscount.sq", "selectAsc", "SELECT BasketDiscountSQ.discount_id, BasketDiscountSQ.company_id, BasketDiscountSQ.company_name, BasketDiscountSQ.company_image, BasketDiscountSQ.time, BasketDiscountSQ.price_old, BasketDiscountSQ.price_new, BasketDiscountSQ.price_title, BasketDiscountSQ.day_start, BasketDiscountSQ.day_finish, BasketDiscountSQ.amount, BasketDiscountSQ.is_checked, BasketDiscountSQ.text, BasketDiscountSQ.thumbnail, BasketDiscountSQ.sort, BasketDiscountSQ.value_price_string\nFROM BasketDiscountSQ\nORDER BY time ASC", CursorMapper(28, mapper, this))
      }
    }
  }

  /**
   * Type 0 reads ad-disable rows and type 4 company views. Any other value, including 2, falls
   * through to search history.
   */
  public fun queryAll(): DriverQuery {
    when (this.queryType) {
      0 -> {
        val mapper = androidx.compose.ui.text.d_2(20)
        return Query(-1266423568, arrayOf("AdDisableSq"), this.values, "AdDisable.sq", "selectAll", "SELECT AdDisableSq.time, AdDisableSq.period\nFROM AdDisableSq", CursorMapper(21, mapper, this))
      }
      4 -> {
        val mapper = androidx.compose.ui.text.d_2(21)
        return Query(-671440621, arrayOf("CompanyViewSq"), this.values, "CompanyView.sq", "selectAll", "SELECT CompanyViewSq.company_id, CompanyViewSq.time\nFROM CompanyViewSq", RowCursorMapper(mapper, this))
      }
      else -> {
        val mapper = androidx.compose.ui.text.d_2(24)
        return Query(-1712229175, arrayOf("SearchHistorySq"), this.values, "SearchHistory.sq", "selectAll", "SELECT SearchHistorySq.text, SearchHistorySq.time\nFROM SearchHistorySq", RowCursorMapper(3, mapper, this))
      }
    }
  }

  public fun insertBasketCustom(
    time: Int,
    sort: Int,
    is_checked: Int,
    text: String
  ): Unit {
    // Placeholders are positional. The parameters must be bound in the order time, sort,
    // is_checked, text to match the column list.
    values.task(-1993933572, "INSERT INTO BasketCustomSQ\n( time,  sort,  is_checked,  text)\nVALUES\n(?, ?, ?, ?)", BasketCustomParams(this@CacheQueries, time, sort, is_checked, text))
    // The transaction is registered under the same identifier as the insert statement.
    registerTransaction(-1993933572, ActionDispatcher2(22))
  }
}
