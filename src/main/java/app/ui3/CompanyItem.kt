/*
 * Pairs a company with whether it is currently selected.
 */
package app.ui3

import app.discount.CompanyUi2

data class CompanyItem(
    val companyUi: CompanyUi2,
    val isSelected: Boolean
)
