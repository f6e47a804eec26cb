package app.ui3

import app.discount.CompanyUi2
import app.discount.SectionBase

data class CompanySectionState(
    val companyUi: CompanyUi2,
    val sectionItems: List<SectionBase>,
) {
    /**
     * Uses the "State" prefix and omits nothing from the constructor.
     */
    override fun toString(): String =
        "State(companyUi=$companyUi, sectionItems=$sectionItems)"
}
