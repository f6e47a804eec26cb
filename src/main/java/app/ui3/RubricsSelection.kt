package app.ui3

import app.di.FileUtils
import app.discount.ErrorLoggingContinuation
import app.messaging.MessageUtils
import app.remote.flow.TokenIdPagedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The my-rubrics sheet's choice: each toggle flips one rubric in the view model's selected ids;
 * commit saves the chosen set in the app scope, so closing the sheet does not cancel the save.
 */
internal class RubricsSelection(private val viewModel: BasketSectionViewModel) {

    /** The user's rubrics when the sheet opened: commit saves only the rubrics toggled since. */
    private val initialIds = viewModel.itemsFlow.value.selectedIds

    fun toggle(item: FlaggedItem) {
        val id = item.item.id
        viewModel.itemsFlow.update { old ->
            RubricsState(old.selectedIds.toMutableSet().apply { if (!add(id)) remove(id) }, old.allRubrics3Ui)
        }
    }

    /**
     * Each rubric whose check changed goes to the server (myRubrics/save takes one rubric and
     * to_save "1" or "0", as RubricSaver sends it), then the user's rubrics are read back.
     */
    fun commit() {
        val chosen = viewModel.itemsFlow.value.selectedIds
        FileUtils.appScope().launch {
            for (id in (chosen - initialIds) + (initialIds - chosen)) {
                val save = TokenIdPagedFlow(id, MessageUtils.toBinaryString(id in chosen))
                flow<Any?> { save.collect(this) }
                    .catch { ErrorLoggingContinuation(3, 1, null).invoke(this, it, null) }.collect()
            }
            collectRubric3Ids(viewModel)
        }
    }
}
