/*
 * Holds the state of a company picker, derived once at construction from the selected ids and the
 * companies.
 */
package app.ui3

import androidx.compose.runtime.Stable
import app.discount.CompanyUi2

@Stable
data class CompaniesState(
    val selectedIds: Set<Int>,
    val companiesUi: List<CompanyUi2>
) {

    val hasSelection: Boolean = selectedIds.isNotEmpty()

    /**
     * Sorts by lowercased sortName, so case is ignored, and marks each company found in
     * selectedIds. Ids in selectedIds that match no company are ignored.
     */
    val companies: ArrayList<CompanyItem> = companiesUi
        .sortedWith(compareBy { it.sortName.lowercase() })
        .mapTo(ArrayList(companiesUi.size)) { companyUi2 ->
            CompanyItem(
                companyUi = companyUi2,
                isSelected = selectedIds.contains(companyUi2.id),
            )
        }

    override fun toString(): String = "State(selectedIds=$selectedIds, companiesUi=$companiesUi)"
}
