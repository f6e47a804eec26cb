/*
 * Handles an add-to-basket tap: if the item already has a basket entry it only calls save() on it;
 * otherwise it reports an analytics event with the product and shop ids and names, then passes the
 * item and the current time in seconds to NotifyUpdateCoroutine on the IO dispatcher.
 */
package app.discount

import app.adblock.db.InsertData
import app.adblock.db.NotifyUpdateCoroutine
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddToBasketTracker(private val basketButton: BasketButtonUi) {
  suspend fun invoke() {
    val discount = basketButton.discount
    val discountUi = basketButton.discountUi
    if (discount != null) {
      discount.save()
      return
    } else {
      AppMetrica.reportEvent(
        "any_tap_product_add_to_basket",
        mapOf(
          "id_product" to discountUi.id.toString(),
          "name_product" to discountUi.productName,
          "id_shop" to discountUi.companyId.toString(),
          "name_shop" to discountUi.companyName,
        ),
      )
      val curTimeSec = (System.currentTimeMillis() / 1000).toInt()
      withContext(Dispatchers.IO) {
        NotifyUpdateCoroutine(discountUi, InsertData(curTimeSec, 1, false), null).invoke(this, null)
      }
    }
  }
}
