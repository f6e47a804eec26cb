package app.ui3

import app.discount.CompanyUi2
import app.discount.SectionBase

data class CompanySectionState(
    @JvmField
    val companyUi: CompanyUi2,
    val sectionItems: List<SectionBase>,
) {
    /**
     * Uses the "State" prefix and omits nothing from the constructor.
     */
    override fun toString(): String =
        "State(companyUi=$companyUi, sectionItems=$sectionItems)"

    companion object {
        /** copy with defaults as ListCollectorCoroutine calls it: a set bit 1 / 2 of [mask] keeps [state]'s companyUi / sectionItems. */
        @JvmStatic
        fun `copy$default`(state: CompanySectionState, companyUi: CompanyUi2?, sectionItems: List<SectionBase>?, mask: Int) =
            state.copy(
                if (mask and 1 != 0) state.companyUi else companyUi!!,
                if (mask and 2 != 0) state.sectionItems else sectionItems!!,
            )
    }
}
