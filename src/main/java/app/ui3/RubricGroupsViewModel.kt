/*
 * Builds the rubric group list once, when the view model is created.
 */
package app.ui3

import kotlinx.coroutines.flow.MutableStateFlow
import app.discount.Rubric3Ui

internal class RubricGroupsViewModel(rubrics3Ui: List<Rubric3Ui>): BaseViewModel<RubricGroupsState>() {
    override val state: MutableStateFlow<RubricGroupsState>

    init {
        // Groups are ordered by rubric2Id and titled with their first rubric's rubric2Name. Inside
        // a group, isMy false sorts before true, then by name. group[0] always exists because
        // groupBy makes no empty groups.
        val items = rubrics3Ui.groupBy { it.rubric2Id }
            .values
            .sortedWith(compareBy<List<Rubric3Ui>> { group -> group[0].rubric2Id })
            .mapTo(ArrayList()) { group ->
                TitledItemList(
                    title = group[0].rubric2Name,
                    items = group.sortedWith(compareBy<Rubric3Ui>({ it.isMy }, { it.name }))
                )
            }
        state = MutableStateFlow(
            RubricGroupsState(items)
        )
    }
}
