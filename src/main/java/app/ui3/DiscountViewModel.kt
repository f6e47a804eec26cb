/*
 * Shows one discount and keeps its basket status current by rebuilding the state from the basket
 * table on each change.
 */
package app.ui3

import app.basket.BasketDiscountRow
import app.adblock.db.toBasketDiscount
import app.core.createDataFlow
import app.core.getDatabase
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.flow.MutableStateFlow
import app.discount.DiscountUi
import similar.SimilarRequest as ResultCallback
import app.messaging.MessageUtils.collectInScope

class DiscountViewModel (
    val source: ResultCallback,
) : BaseViewModel<DiscountState>() {
    /**
     * The cast throws unless source.item is a DiscountUi, and the list stays empty until the first
     * basket emission.
     */
    override val state: MutableStateFlow<DiscountState> =
        MutableStateFlow(
            DiscountState(source.item as DiscountUi, emptyList())
        )

    override fun onStart() {
        val scope = newJob()
        // Each emission maps every row to a BasketDiscount and hands the whole list to
        // SimilarDiscountsUpdater.
        createDataFlow(getDatabase().basketDiscountQueries.queryAsc()) { (it as BasketDiscountRow).toBasketDiscount() }.collectInScope(
            scope
        ) { items ->
            SimilarDiscountsUpdater(this@DiscountViewModel).update(items)
        }
    }

    fun reportProductOpen(discountModel: DiscountUi) {
        AppMetrica.reportEvent(
            "any_tap_product_open", mapOf(
                "id_product" to discountModel.id.toString(),
                "name_product" to discountModel.productName
            )
        )
    }
}
