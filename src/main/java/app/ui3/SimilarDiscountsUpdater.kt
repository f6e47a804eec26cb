/*
 * Merges the basket entry for the shown discount into the view model state.
 */
package app.ui3

import app.adblock.db.BasketDiscount
import kotlinx.coroutines.flow.update
import app.discount.DiscountUi

class SimilarDiscountsUpdater(
    private val holder: DiscountViewModel,
) {

    suspend fun update(items: List<BasketDiscount>) {
        // The update lambda may run more than once under contention, and basketItem is null when
        // no entry matches the main discount id.
        holder.state.update { state ->
            val basketItem = items.firstOrNull {
                it.discountId == state.mainDiscountUi.id
            }
            DiscountState(
                DiscountUi.withBasketDiscount(state.mainDiscountUi, basketItem),
                @Suppress("UNCHECKED_CAST") (holder.source.items as List<TitledItemList<Any>>),
            )
        }
    }

}
