/*
 * View model built on one MyRubricsItem; it starts from the default sort and the current rubric
 * list, and once started sends the latest section, rubric and pinned-companies values to
 * ReadyCheck.
 */
package app.ui3

import app.adblock.db.MappedFlow as MappedPrefFlow
import prefs.PrefKey as Prefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.combine
import app.discount.MyRubricsItem
import app.discount.Rubric3Ui
import app.discount.RubricListState
import app.discount.SortOptions

class SectionItemViewModel(
    @JvmField val sectionItem: MyRubricsItem,
) : BaseViewModel<RubricSortState>() {
    @JvmField
    val stateFlow: MutableStateFlow<RubricSortState>

    init {
        val sort = SortOptions.DEFAULT_SORT
        // A null current rubric value leaves the initial list empty.
        val rubrics = Rubric3Ui.rubricFlow.value as RubricListState?
        val list = rubrics?.list ?: emptyList()
        stateFlow = MutableStateFlow(RubricSortState(sort, null, list, sectionItem.isEnabled))
    }

    override val state: StateFlow<RubricSortState> get() = stateFlow

    override fun onStart() {
        val scope = newJob()
        val sectionFlow = sectionItem.stateFlow
        val pinnedCompanies = Prefs.isPinnedCompanies.observe()
        val pinnedMapped = MappedPrefFlow<Boolean>(pinnedCompanies, 0)
        @Suppress("UNCHECKED_CAST")
        val combiner = ReadyCheck(this, null) as suspend (Any?, Any?, Any?) -> Unit
        val flows = arrayOf<Flow<*>>(sectionFlow, Rubric3Ui.rubricFlow, pinnedMapped)
        // combine waits for one emission from each flow, then calls the combiner with the three
        // latest values on every later emission, inside newJob's scope.
        combine(*flows) { combiner(it[0], it[1], it[2]) }.launchIn(scope)
    }
}
