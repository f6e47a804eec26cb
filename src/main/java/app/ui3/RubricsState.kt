/*
 * Builds rubric sections for selection: one Section per rubric2Id group, titled by its
 * rubric2Name, each entry flagged when its id is in selectedIds.
 */
package app.ui3

import app.discount.Rubric3Ui

internal data class RubricsState(val selectedIds : Set<Int>, val allRubrics3Ui : List<Rubric3Ui> ){

    val rubrics = run {

         // Group "404" comes first because false orders before true, the rest by name. Inside a
         // group id 404 leads, then 148, others keep their order.
         allRubrics3Ui.groupBy {
            it.rubric2Id
        }.values.toList().sortedWith(
            compareBy<List<Rubric3Ui>>({ it.first().rubric2Id != "404" },{ it.first().rubric2Name })
        ).map { lRubric3 ->
            Section(
                title = lRubric3.first().rubric2Name,
                lRubric3.sortedWith(
                    compareByDescending<Rubric3Ui> { it.id == 404 }.thenByDescending { if (it.id == 148) 2 else 0 }
                )
                    .mapTo(ArrayList<Any>()) {
                    FlaggedItem(it.id in selectedIds, it)
                }
            )
        }
    }

    override fun toString(): String = "State(selectedIds=$selectedIds, allRubrics3Ui=$allRubrics3Ui)"
}
