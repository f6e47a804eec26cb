package app.ui3

import kotlinx.coroutines.withContext

class NextPageJob(
    private val owner: BasketDiscountModel
) {
    suspend fun run() {
        val discount = owner.basketDiscount
        // There is no upper bound: amount 4 is written as 5 on every call.
        val newAmount = discount.amount + 1
        withContext(wi.p0_2.a) { updateDiscountAmount(discount, newAmount) }
    }
}
