package app.ui3

import kotlinx.coroutines.withContext

class PrevPageJob(
    private val owner: BasketDiscountModel
) {
    suspend fun run() {
        val discount = owner.basketDiscount
        val amount = discount.amount
        // The amount never drops below 1; at 1 nothing is written.
        if (amount > 1) {
            withContext(wi.p0_2.a) { updateDiscountAmount(discount, amount - 1) }
        }
    }
}
