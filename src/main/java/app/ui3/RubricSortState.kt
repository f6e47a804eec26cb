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

    companion object {
        /**
         * copy() for the Java callers: a set bit of [mask] keeps that field of [state] instead
         * (bit 0 sortItem, 1 rubric3Ui, 2 allMyRubrics); withPinnedPicker is always kept.
         */
        @JvmStatic
        fun copy(state: RubricSortState, sortItem: SortItem?, rubric3Ui: Rubric3Ui?, allMyRubrics: List<Rubric3Ui>?, mask: Int) =
            state.copy(
                sortItem = if (mask and 1 != 0) state.sortItem else sortItem!!,
                rubric3Ui = if (mask and 2 != 0) state.rubric3Ui else rubric3Ui,
                allMyRubrics = if (mask and 4 != 0) state.allMyRubrics else allMyRubrics!!,
            )
    }
}
