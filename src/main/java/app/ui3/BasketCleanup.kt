package app.ui3

import app.adblock.db.BasketCustom
import app.adblock.db.BasketDiscount
import app.adblock.db.DeleteBasketCoroutine
import app.di.FileUtils
import kotlinx.coroutines.launch

/**
 * Removes the given discounts from the basket, one row after another, in the app scope, so the
 * deletion finishes even when the screen that asked for it closes.
 */
internal fun deleteBasketDiscounts(items: List<BasketDiscount>) {
    FileUtils.appScope().launch { items.forEach { it.save() } }
}

/**
 * Removes the given "Мой список" items from the basket, in the app scope.
 */
internal fun deleteBasketCustoms(items: List<BasketCustom>) {
    FileUtils.appScope().launch { items.forEach { DeleteBasketCoroutine(it, null).invoke(this, null) } }
}
