/*
 * Lowers the owner's discount amount by one and stores it on the IO dispatcher.
 */
package app.ui3

import app.adblock.db.UpdateDiscountAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrevPageJob(
    private val owner: BasketDiscountModel
) {
    suspend fun run() {
        val discount = owner.basketDiscountDb
        val amount = discount.amount
        // The floor is 1: an amount of 2 becomes 1, while 1 or less is not written.
        if (amount > 1) {
            withContext(Dispatchers.IO) { UpdateDiscountAmount(discount, amount - 1, null).invoke(this, null) }
        }
    }
}
