package app.ui3

import flows.Storage
import data.CacheActionType
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.flow.MutableStateFlow
import app.discount.DiscountUi
import results.ResultCallback
import app.messaging.MessageUtils.collectInScope

class DiscountViewModel (
    val source: ResultCallback,
) : BaseViewModel<DiscountState>() {
    override val state: MutableStateFlow<DiscountState> =
        MutableStateFlow(
            DiscountState(source.item as DiscountUi, emptyList())
        )

    override fun onStart() {
        val scope = coroutineScope
        // Each basket emission rebuilds state through SimilarDiscountsUpdater.
        Storage.mapList(Storage.database().basket.observeAll()) { CacheActionType(it) }.collectInScope(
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
