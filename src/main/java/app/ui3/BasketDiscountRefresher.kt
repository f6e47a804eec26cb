package app.ui3

import app.adblock.db.UpdateDiscountChecked
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BasketDiscountRefresher(discount: BasketDiscountModel) {
    val basketDiscountDb = discount.basketDiscountDb
    withContext(Dispatchers.IO) {
        // Flips the check flag of this discount on the IO dispatcher.
        UpdateDiscountChecked(basketDiscountDb, null).invoke(this, null)
    }
}
