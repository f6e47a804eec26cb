/*
 * Bundles the chosen sort and optional rubric with picker availability. With no rubric, the title
 * falls back to an all-rubrics label and hasRubric3 is false.
 */
package app.ui3

import app.discount.Rubric3Ui
import app.discount.SortItem

data class SortFilterState(
    val sortItem: SortItem,
    val rubric3Ui: Rubric3Ui?,
    /** Controls pinned picker availability. */
    val withPinnedPicker: Boolean,
) {
    val rubric3Title: String = rubric3Ui?.name?.uppercase() ?: "ВСЕ РУБРИКИ"
    val hasRubric3: Boolean = rubric3Ui != null

    override fun toString(): String =
        "State(sortItem=$sortItem, rubric3Ui=$rubric3Ui, withPinnedPicker=$withPinnedPicker)"
}
