/*
 * Collects companiesFlow for the basket placement and passes each list of ad configurations to a
 * UiStateCollector bound to the view model.
 */
package app.ui3

import app.ads2.AdType
import ads2.AdPlacement
import app.remote.flow.companiesFlow
import app.basket.SqlMappers
import app.discount.ErrorLoggingContinuation
import splash.UiStateCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector
import ads2.AdConfigModel

suspend fun collectBasketFlow(viewModel: RubricEditViewModel) {
    // Three ad types are turned into strings by SqlMappers(18), and catch hands any upstream
    // exception to the ErrorLoggingContinuation handler.
    companiesFlow(
        listOf(
            AdType.AdNative,
            AdType.AdaptiveInline,
            AdType.Feed
        ).map { SqlMappers(18)(it) as String },
        AdPlacement.BASKET
    ).catch(ErrorLoggingContinuation(3, 8, null) as suspend FlowCollector<List<AdConfigModel>>.(Throwable) -> Unit)
        .collect(UiStateCollector(viewModel, 2))
}
