package app.ui3

import app.adblock.db.LoadItemsCoroutine
import app.adblock.db.ReleaseSourceCoroutine
import app.adblock.db.UpdateDiscountDays
import app.messaging.MessageUtils
import app.remote.flow.DiscountsFlow
import app.adblock.db.BasketDiscount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * An empty basket returns before any network request is made, so no discount days are updated.
 */
suspend fun syncBasketDiscountsV2() {
    val d = Dispatchers.Default
    try {
        val basData = withContext(d, LoadItemsCoroutine(2, null) as suspend CoroutineScope.() -> List<BasketDiscount>)
        if (basData.isEmpty()) return
        val str = basData.map { it.discountId }.joinToString(",")
        // If two entries share a discountId, only the last one is kept in this map.
        val bdMap = basData.associateBy { it.discountId }

        // если все ок, должны получить список
        val discounts = DiscountsFlow(str, bdMap).firstOrNull()
        discounts?.let {
            it.forEach { discount -> withContext(d, ReleaseSourceCoroutine(discount, null) as suspend CoroutineScope.() -> Any?) }
        }

        // basket entries without a returned discount get updated
        val earned = discounts?.map { it.id }?.toSet() ?: setOf()
        basData.forEach { if (!earned.contains(it.discountId)) withContext(d, UpdateDiscountDays(it, null) as suspend CoroutineScope.() -> Any?) }

    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        // Any other failure, including one from the database calls, only gets logged here and never
        // reaches the caller.
        MessageUtils.logMessage("syncDiscounts Sync Basket v2: ${ex.message}")
    }
}
