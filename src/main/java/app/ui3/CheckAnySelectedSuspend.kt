package app.ui3

import app.adblock.db.SetAllBasketsCheckedCoroutine
import kotlinx.coroutines.withContext

suspend fun checkAnySelected(basket: CustomsBasket) {
    // This is true only when no item is ok. One ok item makes checked false for all.
    val noneChecked: Boolean = basket.allBasketCustomsDb.none { item ->
        item.ok
    }
    val setAllChecked = SetAllBasketsCheckedCoroutine(
        checked = noneChecked,
    )
    withContext(wi.p0_2.a, setAllChecked)
}
