package app.ui3

import app.adblock.db.BasketCustom
import app.adblock.db.DeleteBasketCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes this "Мой список" item's row from the basket, on the IO dispatcher; the counterpart of
 * BasketDiscount.save() for discounts (ActionsRunner runs both).
 */
suspend fun BasketCustom.save() {
    withContext(Dispatchers.IO) {
        DeleteBasketCoroutine(this@save, null).invoke(this, null)
    }
}
