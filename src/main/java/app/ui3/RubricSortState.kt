package app.ui3

import app.discount.Rubric3Ui
import app.discount.SortItem

data class RubricSortState(
    val sortItem: SortItem,
    val rubric3Ui: Rubric3Ui?,
    val allMyRubrics: List<Rubric3Ui>,
    val withPinnedPicker: Boolean
) {

    /**
     * Falls back to the fixed "all" caption when no rubric is chosen.
     */
    val title: String = rubric3Ui?.name?.uppercase() ?: "ВСЕ РУБРИКИ"

    val hasRubric: Boolean = (rubric3Ui != null)

    val settingsLabel = "Настроить"

    /**
     * Derived values such as title are left out of the text.
     */
    override fun toString(): String =
        "State(sortItem=$sortItem, rubric3Ui=$rubric3Ui, allMyRubrics=$allMyRubrics, withPinnedPicker=$withPinnedPicker)"
}
