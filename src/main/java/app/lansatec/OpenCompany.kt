/*
 * SectionEvent asking to open a company, carrying its CompanyUi2 data.
 */
package app.lansatec

import app.discount.CompanyUi2

data class OpenCompany(
    val company: CompanyUi2,
) : SectionEvent
