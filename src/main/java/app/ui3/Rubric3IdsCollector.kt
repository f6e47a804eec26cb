package app.ui3

import app.remote.flow.TokenPagedFlow
import app.discount.ErrorLoggingContinuation
import kotlinx.coroutines.flow.catch

suspend fun collectRubric3Ids(viewModel: BasketSectionViewModel) {
    // An empty selection produces an empty id string.
    TokenPagedFlow(
        viewModel.itemsFlow.value.selectedIds.joinToString(",")
    ).catch(ErrorLoggingContinuation(3, 15, null))
        .collect(SectionCollectors.rubric3Ids)
}
