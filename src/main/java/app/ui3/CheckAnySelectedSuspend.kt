/*
 * Counts whether no custom basket item is checked and runs SetAllBasketsCheckedCoroutine with that
 * flag on the IO dispatcher.
 */
package app.ui3

import app.adblock.db.SetAllBasketsCheckedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkAnySelected(basket: CustomsBasket) {
    // True for an empty list too, since none is true when there is nothing to test.
    val noneChecked: Boolean = basket.allBasketCustomsDb.none { item ->
        item.isChecked
    }
    val setAllChecked = SetAllBasketsCheckedCoroutine(
        noneChecked, null
    )
    withContext(Dispatchers.IO) { setAllChecked.invoke(this, null) }
}
