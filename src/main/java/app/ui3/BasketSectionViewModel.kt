/*
 * Exposes one section's rubrics as view-model state, along with the ids that were already chosen
 * in the shared rubric flow when the model was created.
 */
package app.ui3

import app.discount.MyRubricsItem
import app.discount.Rubric3Ui
import kotlinx.coroutines.flow.MutableStateFlow

internal class BasketSectionViewModel(
    sectionItem: MyRubricsItem
) : BaseViewModel<RubricsState>() {
    /**
     * If that flow holds no list, the id set starts empty.
     */
    val itemsFlow = MutableStateFlow(
        RubricsState(
            selectedIds = Rubric3Ui.rubricFlow.value?.list?.map { it.id }?.toSet() ?: setOf(),
            allRubrics3Ui = sectionItem.rubrics as List<Rubric3Ui>,
        )
    )

    override val state get() = itemsFlow
}
