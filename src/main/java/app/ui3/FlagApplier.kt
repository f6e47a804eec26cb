/*
 * Toggles a basket's checked flag by reading isChecked from the payload's BasketCustom and writing
 * the inverse through SetBasketCheckedByIdCoroutine on the IO dispatcher.
 */
package app.ui3

import app.adblock.db.SetBasketCheckedByIdCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FlagApplier(
    private val source: BasketPayload,
) {
    suspend fun apply() {
        val basket = source.basketCustom
        val flag = basket.isChecked
        withContext(Dispatchers.IO) { SetBasketCheckedByIdCoroutine(basket, !flag, null).invoke(this, null) }
    }
}
