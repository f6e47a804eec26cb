/*
 * Builds a discounts screen state, starting from the bridge's enabled flag with an empty list and
 * zero. onStart combines five inputs and passes the latest value of each to buildDiscountsState:
 * the bridge's state, basket discount rows read in ascending order, the ad-free count, the rubrics
 * and the banner cache.
 */
package app.ui3

import app.basket.SqlMappers
import app.core.createDataFlow
import app.core.getDatabase
import app.discount.Rubric3Ui
import app.bridge.AuthBridge
import app.basket.BasketDiscountRow
import app.adblock.db.toBasketDiscount
import raldavia.model.RaldaviaBannersInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class BridgeViewModel(
    @JvmField
    val bridge: AuthBridge,
) : BaseViewModel<DiscountsState>() {

    override val state = MutableStateFlow(
        DiscountsState(bridge.enabled, emptyList(), 0)
    )

    override fun onStart() {

        val scope = newJob()

        val discountsFlow = bridge.stateFlow
        // Each row is cast to BasketDiscountRow before mapping, so a row of any other type throws
        // here.
        val selectDataFlow = createDataFlow(getDatabase().basketDiscountQueries.queryAsc()) { (it as BasketDiscountRow).toBasketDiscount() }

        // Nothing reaches buildDiscountsState until each of the five flows has emitted at least
        // once; after that, any single emission reruns it with the others' latest values.
        combine(
            discountsFlow,
            selectDataFlow,
            AppFlows.excessCount,
            Rubric3Ui.rubricFlow,
            RaldaviaBannersInfo.cache,
        ) { items, discounts, rubricId, rubrics, raldavia ->
            @Suppress("UNCHECKED_CAST") buildDiscountsState(items as List<UiAction>, discounts, rubricId, rubrics, raldavia)
        }.launchIn(scope)
    }
}
