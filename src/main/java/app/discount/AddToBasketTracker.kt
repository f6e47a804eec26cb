package app.discount

import app.adblock.db.InsertData
import app.adblock.db.NotifyUpdateCoroutine
import app.util.CommonHelpers
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.withContext

internal class AddToBasketTracker(private val basketButton: BasketButtonUi) {
  suspend fun invoke() {
    val discount = basketButton.discount
    val discountUi = basketButton.discountUi
    // A button that already has a stored discount acts as a toggle. It removes the entry and
    // returns without reporting analytics.
    if (discount != null) {
      discount.remove()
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
      // Timestamp in seconds, stored with the new basket entry.
      val curTimeSec = CommonHelpers.currentTimeSeconds()
      withContext(
        wi.p0_2.a,
        NotifyUpdateCoroutine(
          discountUi = discountUi,
          insertData = InsertData(curTimeSec, 1, false),
          null,
        )
      )
    }
  }
}
