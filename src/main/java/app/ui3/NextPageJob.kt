/*
 * Increments the owner's discount amount and stores it on the IO dispatcher, so 3 becomes 4. No
 * upper limit is applied.
 */
package app.ui3

import app.adblock.db.UpdateDiscountAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NextPageJob(
    private val owner: BasketDiscountModel
) {
    suspend fun run() {
        val discount = owner.basketDiscountDb
        val newAmount = discount.amount + 1
        withContext(Dispatchers.IO) { UpdateDiscountAmount(discount, newAmount, null).invoke(this, null) }
    }
}
