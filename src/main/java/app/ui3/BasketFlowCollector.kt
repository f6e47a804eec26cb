package app.ui3

import app.ads2.AdType
import ads2.AdPlacement
import app.remote.flow.CompaniesFlow
import app.discount.ErrorLoggingContinuation
import splash.UiStateCollector
import kotlinx.coroutines.flow.catch

suspend fun collectBasketFlow(viewModel: RubricEditViewModel) {
    // This requests three ad types for the basket placement.
    CompaniesFlow(
        listOf(
            AdType.AdNative,
            AdType.AdaptiveInline,
            AdType.Feed
        ),
        AdPlacement.BASKET
    ).catch(ErrorLoggingContinuation(3, 8, null))
        .collect(UiStateCollector(viewModel, 2))
}
