package app.rubrics.ui

import app.discount.SortItem
import app.messaging.MessageUtils
import app.ui3.SectionItemViewModel
import app.ui3.saveRubric
import kotlinx.coroutines.flow.update

/** A sort picked in the sort modal: the section keeps it and its feed loads again with that sort. */
internal fun SectionItemViewModel.onSortSelected(sort: SortItem) {
    stateFlow.update { it.copy(sortItem = sort) }
    MessageUtils.launchInScope(newJob()) { saveRubric(this@onSortSelected) }
}
