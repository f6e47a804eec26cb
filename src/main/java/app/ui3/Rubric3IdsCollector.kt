/*
 * Collects TokenPagedFlow for the section's selected ids and publishes each emitted list to the
 * shared rubric flow as a RubricListState.
 */
package app.ui3

import app.remote.flow.TokenPagedFlow
import app.discount.ErrorLoggingContinuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.discount.Rubric3Ui
import app.discount.RubricListState

internal suspend fun collectRubric3Ids(viewModel: BasketSectionViewModel) {
    // Ids are joined with commas, so [3, 7] becomes 3,7.
    flow<Any> { TokenPagedFlow(
        viewModel.itemsFlow.value.selectedIds.joinToString(",")
    ).collect(this) }.catch { ErrorLoggingContinuation(3, 15, null).invoke(this, it, null) }
        .collect { Rubric3Ui.rubricFlow.emit(RubricListState(true, it as List<Rubric3Ui>)) }
}
