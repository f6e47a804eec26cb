/*
 * Acts as a single click function whose meaning is chosen by kind, with callback and tracker cast
 * differently in each branch. Kinds 0 and any unlisted value forward a DiscountUi and log a
 * product-open event. Kind 1 maps a list element and returns the result. Kind 2 sets two state
 * holders. A wrong argument type throws at its cast.
 */
package actions

import androidx.compose.runtime.MutableState
import app.discount.DiscountUi
import app.basket.ui.OpenDiscountDetails
import io.appmetrica.analytics.AppMetrica
import app.basket.SqlMappers
import app.ui3.BridgeViewModel
import app.ui3.RubricEditViewModel
private typealias ThemeContent = Any

class DiscountClickHandler(private val kind: Int, private val callback: Any, private val tracker: Any) :
    (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 passes the discount straight to the callback and requires tracker to be a
                // BridgeViewModel.
                val discount = e as DiscountUi
                (callback as (DiscountUi) -> Unit)(discount)
                // The tracker must be a BridgeViewModel
                tracker as BridgeViewModel
                val id = discount.id.toString()
                val name = discount.productName
                AppMetrica.reportEvent(
                    "any_tap_product_open",
                    mapOf("id_product" to id, "name_product" to name)
                )
            }
            1 -> {
                // A fractional number is truncated, so 3.7 reads element 3, and an index outside
                // the list throws.
                val index = (e as Number).toInt()
                val mapper = callback as SqlMappers
                val items = tracker as List<*>
                return mapper.invoke(items[index])
            }
            2 -> {
                // ThemeContent is Any, so this cast fails only on null.
                val content = e as ThemeContent
                (callback as MutableState<Boolean>).value = true
                (tracker as MutableState<ThemeContent>).value = content
            }
            else -> {
                val discount = e as DiscountUi
                (callback as (Any?) -> Unit)(OpenDiscountDetails(discount))
                // The tracker must be a RubricEditViewModel
                tracker as RubricEditViewModel
                val id = discount.id.toString()
                val name = discount.productName
                AppMetrica.reportEvent(
                    "any_tap_product_open",
                    mapOf("id_product" to id, "name_product" to name)
                )
            }
        }
        // Every branch except kind 1 returns Unit.
        return Unit
    }
}
