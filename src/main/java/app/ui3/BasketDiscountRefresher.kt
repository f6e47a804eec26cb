package app.ui3

import app.core.getDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BasketDiscountRefresher(discount: BasketDiscountModel) {
    val basketDiscountDb = discount.basketDiscountDb
    withContext(Dispatchers.IO) {
        // Writes the flag for this discount id on the IO dispatcher.
        getDatabase().appDao().setOrRemove(basketDiscountDb.discountId, true)
    }
}
