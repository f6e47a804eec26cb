package app.ui3

import app.di.FileUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The my-rubrics sheet's choice: each toggle flips one rubric in the view model's selected ids;
 * commit saves the chosen set in the app scope, so closing the sheet does not cancel the save.
 */
internal class RubricsSelection(private val viewModel: BasketSectionViewModel) {

    fun toggle(item: FlaggedItem) {
        val id = item.item.id
        viewModel.itemsFlow.update { old ->
            RubricsState(old.selectedIds.toMutableSet().apply { if (!add(id)) remove(id) }, old.allRubrics3Ui)
        }
    }

    fun commit() {
        FileUtils.appScope().launch { collectRubric3Ids(viewModel) }
    }
}
