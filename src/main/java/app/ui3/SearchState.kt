/*
 * Holds the search screen state and the display values derived from it. Every derived property is
 * computed once from the constructor values, so each copy recomputes them, and title also reads
 * the global AuthData flow at that moment. The companion copy lets Java callers rebuild a state,
 * choosing for each field whether to keep the old value.
 */
package app.ui3

import app.bridge.AuthBridge
import app.discount.AuthData
import app.discount.CompanyUi2
import app.discount.SortItem
import app.discount.SortOptions
import suggestions.SearchSuggestionUi

data class SearchState(
    val allCompaniesUi: List<CompanyUi2>,
    val selectedCompanyIds: Set<Int>,
    val isStrict: Boolean,
    val lastQ: String,
    val suggestionsUi: List<SearchSuggestionUi>,
    val bridge: AuthBridge,
    val sortItem: SortItem
) {
    val sortLabel: String = sortItem.text.uppercase()

    /**
     * This is true whenever the chosen sort is not equal to SortOptions.DEFAULT_SORT.
     */
    val hasCustomSort: Boolean = sortItem != SortOptions.DEFAULT_SORT

    val searchHint: String = "Строгий поиск"

    val title: String = run {
        val cityName = (AuthData.authFlow.value as AuthData?)?.cityUi?.name
        var result = "Поиск" + (if (cityName != null) " в $cityName" else "")

        val selectedCount = selectedCompanyIds.size
        // Exactly one selected id whose company is found replaces the city title. For example, ids
        // {7} with company 7 listed give "Поиск в" plus its name, while two ids or an unknown id
        // keep the city-based title.
        if (selectedCount == 1) {
            val onlyId = selectedCompanyIds.first().toInt()
            val company = allCompaniesUi.find { it.id == onlyId }
            if (company != null) {
                result = "Поиск в " + company.name
            }
        }

        result
    }

    val shopsLabel: String = "МАГАЗИНЫ"

    /**
     * This is null when nothing is selected and is otherwise the count, so three ids give "3".
     */
    val countText: String? = if (selectedCompanyIds.isNotEmpty()) {
        selectedCompanyIds.size.toString()
    } else {
        null
    }

    val hasSelection: Boolean = selectedCompanyIds.isNotEmpty()

    val preselectedIds: Set<Int> = allCompaniesUi
        .filter { it.pinned }
        .map { it.id }
        .toSet()

    /**
     * This is true only when the selection equals the set of pinned companies' ids exactly, which
     * includes the case where both sets are empty.
     */
    val isSelectionFull: Boolean = preselectedIds == selectedCompanyIds

    val myShopsLabel: String = "Только мои магазины"

    // Printed under the short State name.
    override fun toString(): String =
        "State(allCompaniesUi=$allCompaniesUi, selectedCompanyIds=$selectedCompanyIds, isStrict=$isStrict, " +
            "lastQ=$lastQ, suggestionsUi=$suggestionsUi, bridge=$bridge, sortItem=$sortItem)"

    /**
     * Any field whose mask bit is clear must be passed non-null, or the !! throws
     * NullPointerException. For example, mask 5 keeps allCompaniesUi and isStrict and takes the
     * other four fields from the arguments.
     */
    companion object {
        /**
         * copy() for the Java callers: a set bit of [mask] keeps that field of [state] instead
         * (bit 0 allCompaniesUi, 1 selectedCompanyIds, 2 isStrict, 3 lastQ, 4 suggestionsUi,
         * 5 bridge); sortItem is always kept.
         */
        @JvmStatic
        fun copy(
            state: SearchState,
            allCompaniesUi: List<CompanyUi2>?,
            selectedCompanyIds: Set<Int>?,
            isStrict: Boolean,
            lastQ: String?,
            suggestionsUi: List<SearchSuggestionUi>?,
            bridge: AuthBridge?,
            mask: Int,
        ) = state.copy(
            allCompaniesUi = if (mask and 1 != 0) state.allCompaniesUi else allCompaniesUi!!,
            selectedCompanyIds = if (mask and 2 != 0) state.selectedCompanyIds else selectedCompanyIds!!,
            isStrict = if (mask and 4 != 0) state.isStrict else isStrict,
            lastQ = if (mask and 8 != 0) state.lastQ else lastQ!!,
            suggestionsUi = if (mask and 16 != 0) state.suggestionsUi else suggestionsUi!!,
            bridge = if (mask and 32 != 0) state.bridge else bridge!!,
        )
    }
}
