package app.ui3

import app.adblock.db.SetBasketCheckedByIdCoroutine
import kotlinx.coroutines.withContext

internal class FlagApplier(
    private val source: BasketPayload,
) {
    suspend fun apply() {
        val basket = source.basketCustom
        val flag = basket.checked
        // Writes the inverse of the current flag, so each call toggles the basket's checked state.
        withContext(wi.p0_2.a, SetBasketCheckedByIdCoroutine(basket, !flag, null))
    }
}
